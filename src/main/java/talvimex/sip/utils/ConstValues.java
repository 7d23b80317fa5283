/*
 * String keys for intent actions and extras. Sender and receiver must use the same constant, since
 * a key that differs in any character finds no value.
 */
package talvimex.sip.utils;

/**
 * Intent extra keys.
 */
public class ConstValues {
    public static final String ACTION_JCSIP_CALL_DATA = "action.jcsip.call.data";
    public static final String DATA_CONTACT_NUMBER = "data.contact.number";
    public static final String DATA_NEWS_TITLE = "data.news.title";
    public static final String DATA_NEWS_CONTENT = "data.news.content";
    public static final String DATA_NEWS_URL = "data.news.url";
    public static final String DATA_WEB_TITLE = "data.web.title";
    public static final String DATA_WEB_URL = "data.web.url";
}
