/*
 * Immutable event carrying only a name; subscribers compare getDataName() with the strings they
 * handle.
 */
package cn.solreren.services;

/**
 * An EventBus event naming the data that changed, e.g. "wx_pay_success".
 */
public class DataChangeEvent {
    private final String dataName;

    public DataChangeEvent(String dataName) {
        this.dataName = dataName;
    }

    public String getDataName() {
        return dataName;
    }
}
