package cn.solreren.hidecall;

public final class BuildConfig {
    public static final String APPLICATION_ID = "cn.solreren.yinhaocall";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "android3264";
    public static final int VERSION_CODE = 5112;
    public static final String VERSION_NAME = "5.1.1.2";
}
