// Stand-in for AdMost's init listener (com.admost.sdk:amr, which Maven Central does not serve).
package admost.sdk.listener;

public interface AdMostInitListener {
    void onInitCompleted();

    void onInitFailed(int errorCode);
}
