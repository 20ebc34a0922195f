package app.core.model;

/**
 * Base of the library's checked failures; carries a message and an optional cause.
 */
public class BaseException extends Exception {
  public BaseException(String message, Throwable cause) {
    super(message, cause);
  }
}
