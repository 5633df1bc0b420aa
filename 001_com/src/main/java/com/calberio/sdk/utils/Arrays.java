package com.calberio.sdk.utils;

public class Arrays {

    /**
     * Whether the element (or String) is contained in this array.
     *
     * @param array   the array passed in
     * @param element the elements to determine whether included in this array
     * @return if the array contains element return true, else return false
     */
    public static boolean contain(Object[] array, Object element) {
        // A null or empty array returns false at once. A null element inside the array throws,
        // because equals is called on the array element.
        if (null == array || array.length == 0) {
            return false;
        }
        for (Object arrayElement : array) {
            if (arrayElement.equals(element)) {
                return true;
            }
        }
        return false;
    }
}
