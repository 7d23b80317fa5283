/*
 * Holds one content item, with no setters or constructor, so its values come only from reflective
 * JSON parsing; absent keys stay null, and 0 for createTime.
 */
package cn.solreren.hidecall.models;

/**
 * A content item from the server (news, help, privacy, banner): its text is HTML, or the page
 * address for a banner.
 */
public class AdItem {
    private String id;
    private String title;
    private String text;
    private long createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public long getCreateTime() {
        return createTime;
    }
}
