// Stand-in for the Huawei HMS Core error (com.huawei.hms.common.ApiException), which no public
// registry serves.
package com.huawei.hms.common;

public class ApiException extends Exception {
    /**
     * The real one takes a Status, not a message.
     */
    public ApiException(String message) {
        super(message);
    }
}
