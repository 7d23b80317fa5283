/*
 * Gives the API base address, the fixed content ids and the URLs built from them; every URL method
 * reads the base through getServerUrl, so changing the system property redirects all of them on
 * their next call.
 */
package cn.solreren.services;

/**
 * Where the API lives and the fixed ids the app asks it for.
 */
public class ApiConfig {
    public static final String YOUMENG_APP_ID = "YOUR_UMENG_APP_KEY";
    public static final String YOUMENG_APP_CHANNEL = "android";

    /**
     * The API server, from the system property "api.server.url" (no trailing slash).
     */
    public static String getServerUrl() {
        // Only one trailing slash is cut: "x/" becomes "x" and "x//" becomes "x/", so the paths
        // appended below, which all start with "/", join a base with at most one trailing slash
        // through a single slash.
        String url = System.getProperty("api.server.url", "http://localhost:8080");
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    // the same agent serves both kinds of request
    public static String getAgentId(boolean forWx) {
        return "1";
    }

    public static String getProtocolId() {
        return "1";
    }

    public static String getHelpId() {
        return "2";
    }

    public static String getProvicyId() {
        return "3";
    }

    public static String getDialerBannerId() {
        return "20";
    }

    // one content item as {"status":1,"msg":..,"datas":{AdItem}}
    public static String getContentUrl(String adId) {
        return getServerUrl() + "/agentpoint/webapi/getad.do?a=getone&adid=" + adId;
    }

    // the latest news item, same shape
    public static String getNewsUrl() {
        return getServerUrl() + "/agentpoint/webapi/getad.do?a=getnews";
    }

    public static String getShopOrderUrl() {
        return getServerUrl() + "/user/shoporder.jsp";
    }
}
