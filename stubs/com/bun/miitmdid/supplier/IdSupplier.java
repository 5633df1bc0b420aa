// Stand-in for the device id service's id supplier (MSA OAID SDK); no such service on this host.
package com.bun.miitmdid.supplier;

public interface IdSupplier {

    String getOAID();

    void shutDown();
}
