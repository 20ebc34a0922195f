/*
 * Immutable ConfigResult of an error detail, source, message, status and key. Its nested Builder
 * gathers the same five values through chained setters. Values never set stay null, and neither
 * the setters nor build() check for null.
 */
package app.model;

/**
 * Written by hand in the form of the generated value class that ConfigResult.newBuilder returns:
 * the builder's values, fixed at build().
 */
final class ConfigResultImpl extends ConfigResult {
    private final ErrorDetail error;
    private final String source;
    private final String message;
    private final ConfigStatus status;
    private final String key;

    private ConfigResultImpl(ErrorDetail error, String source, String message, ConfigStatus status, String key) {
        this.error = error;
        this.source = source;
        this.message = message;
        this.status = status;
        this.key = key;
    }

    @Override
    public ErrorDetail getError() {
        return error;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public ConfigStatus getStatus() {
        return status;
    }

    @Override
    public String getKey() {
        return key;
    }

    /**
     * Each setter returns the builder itself, so calls chain. One builder can be reused, and each
     * build() snapshots its current fields, so later setter calls leave results that were already
     * built unchanged.
     */
    static final class Builder extends ConfigBuilder {
        private ErrorDetail error;
        private String source;
        private String message;
        private ConfigStatus status;
        private String key;

        @Override
        public ConfigResult build() {
            // Argument order must match the private constructor. Source, message and key are all
            // Strings, so their order here is the only thing that keeps them apart.
            return new ConfigResultImpl(error, source, message, status, key);
        }

        @Override
        public ConfigBuilder setError(ErrorDetail error) {
            this.error = error;
            return this;
        }

        @Override
        public ConfigBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        @Override
        public ConfigBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        @Override
        public ConfigBuilder setStatus(ConfigStatus status) {
            this.status = status;
            return this;
        }

        @Override
        public ConfigBuilder setKey(String key) {
            this.key = key;
            return this;
        }
    }
}
