/*
 * Declares a configuration result carrying a status, key, source, message and error detail.
 * Instances come from the abstract ConfigBuilder that newBuilder returns, backed by
 * ConfigResultImpl.Builder.
 */
package app.model;

public abstract class ConfigResult {
    /**
     * Each call returns a new builder, so separate results never share builder state.
     */
    public static ConfigBuilder newBuilder() {
        return new ConfigResultImpl.Builder();
    }
    public abstract ErrorDetail getError();
    public abstract String getSource();
    public abstract String getMessage();
    public abstract ConfigStatus getStatus();
    public abstract String getKey();

    public enum ConfigStatus {
        OK,
        BAD_CONFIG
    }

    public static abstract class ConfigBuilder {
        public abstract  ConfigResult build ();
        public abstract ConfigBuilder setError(ErrorDetail error);
        public abstract ConfigBuilder setSource(String source);
        public abstract ConfigBuilder setMessage(String message);
        public abstract ConfigBuilder setStatus(ConfigStatus status);
        public abstract ConfigBuilder setKey(String key);
    }
}
