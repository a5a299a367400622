package games.tukutuku.app;

public final class BuildConfig {
    public static final String APPLICATION_ID = "games.tukutuku.app";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String GIT_COMMIT_HASH = "93d19e0";
    public static final int VERSION_CODE = 20;
    public static final String VERSION_NAME = "2.10";
}
