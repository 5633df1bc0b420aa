package com.callaren.common.entity.response;

/**
 * Order created by the common server before pay: order number, price in yuan and product name.
 */
public class ThirdResponsePayData {
    /**
     * Gson fills these from the order's "data". Keys missing from the answer stay null.
     */
    private String cno;
    private String price;
    private String productName;

    public String getCno() {
        return cno;
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }
}
