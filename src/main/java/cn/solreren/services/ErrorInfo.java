/*
 * Codes stored in ReturnData; BaseService sets only FAIL, through intValue().
 */
package cn.solreren.services;

public enum ErrorInfo {
    SUCCESS(0),
    FAIL(-1);

    private final int value;

    ErrorInfo(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
