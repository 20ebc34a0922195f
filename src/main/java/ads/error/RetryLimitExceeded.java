/*
 * Exception whose message reports the attempt count it was given.
 */
package ads.error;

public final class RetryLimitExceeded extends AdException {

    public RetryLimitExceeded(int count) {
        super("Tried too much, count is " + count);
    }

}
