/*
 * Declares an error record made of a code, a message and a timestamp, built through ErrorBuilder.
 */
package app.model;

public abstract class ErrorDetail {
    public static ErrorBuilder newBuilder() {
        // The timestamp is preset to 0, so a result built without setTimestamp still carries 0.
        return new ErrorDetailImpl.Builder().setTimestamp(0L);
    }
    public abstract ErrorCode getCode();
    public abstract String getMessage();
    public abstract long getTimestamp();

    public enum ErrorCode {
        OK,
        BAD_CONFIG,
        AUTH_ERROR
    }

    public static abstract class ErrorBuilder {
        public abstract  ErrorDetail build ();
        public abstract ErrorBuilder setCode(ErrorCode code);
        public abstract ErrorBuilder setMessage(String message);
        public abstract  ErrorBuilder setTimestamp(long timestamp);
    }
}
