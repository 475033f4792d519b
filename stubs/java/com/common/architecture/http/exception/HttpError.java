// Stands in for the maker's framework library (com.common.architecture): an HTTP call's failure.
package com.common.architecture.http.exception;

public class HttpError extends Exception {
    public int code;

    public HttpError(String message) {
        super(message);
    }

    public HttpError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
