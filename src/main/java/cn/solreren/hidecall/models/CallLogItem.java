/*
 * Read-only bill row filled from JSON; fee is a boxed Double, so a bill without one gives null,
 * while a missing duration reads 0.
 */
package cn.solreren.hidecall.models;

/**
 * One call bill from listcdr: the number called, when, how long (seconds) and its fee.
 */
public class CallLogItem {
    private String called;
    private String starttime;
    private int duration;
    private Double fee;

    public String getCalled() {
        return called;
    }

    public String getStarttime() {
        return starttime;
    }

    public int getDuration() {
        return duration;
    }

    public Double getFee() {
        return fee;
    }
}
