/*
 * Immutable once built; BaseService creates one only for failures, holding FAIL, the exception
 * message or "HTTP" plus the status code, and null data.
 */
package cn.solreren.services;

/**
 * The outcome of a request that brought no body: a code from {@link ErrorInfo}, a message and
 * optional data.
 */
public class ReturnData {
    private final int code;
    private final String message;
    private final Object data;

    public ReturnData(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
