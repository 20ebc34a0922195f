/*
 * Immutable ErrorDetail of a code, a message and a timestamp. Its chained Builder's build() copies
 * whatever the builder holds at that moment, and a code or message never set stays null.
 */
package app.model;

/**
 * Written by hand in the form of the generated value class that ErrorDetail.newBuilder returns:
 * the builder's values, fixed at build().
 */
final class ErrorDetailImpl extends ErrorDetail {
    private final ErrorCode code;
    private final String message;
    private final long timestamp;

    private ErrorDetailImpl(ErrorCode code, String message, long timestamp) {
        this.code = code;
        this.message = message;
        this.timestamp = timestamp;
    }

    @Override
    public ErrorCode getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    static final class Builder extends ErrorBuilder {
        private ErrorCode code;
        private String message;
        /**
         * This is a primitive long, so a timestamp that was never set reads as 0 rather than null.
         */
        private long timestamp;

        @Override
        public ErrorDetail build() {
            return new ErrorDetailImpl(code, message, timestamp);
        }

        @Override
        public ErrorBuilder setCode(ErrorCode code) {
            this.code = code;
            return this;
        }

        @Override
        public ErrorBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        @Override
        public ErrorBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
    }
}
