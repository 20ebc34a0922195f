// Stand-in for AdMost's hosted remote config (com.admost.sdk:amr, which Maven Central does not
// serve). Its values come from AdMost's server, which is not reachable here, so no key has a value
// and every getter returns the caller's default.
package admost.sdk.base;

public class AdMostRemoteConfig {
    private static final AdMostRemoteConfig INSTANCE = new AdMostRemoteConfig();

    public static AdMostRemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return defaultValue;
    }
}
