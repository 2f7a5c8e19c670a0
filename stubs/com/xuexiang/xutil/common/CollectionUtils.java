// Stand-in for XUtil's CollectionUtils (not served): the index of an item in an array.
package com.xuexiang.xutil.common;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** arrayIndexOf: -1 when absent. */
    public static <E> int d(E[] array, E item) {
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                if (array[i] == null ? item == null : array[i].equals(item)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
