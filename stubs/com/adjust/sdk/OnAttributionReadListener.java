// Stand-in for Adjust's attribution callback (com.adjust.sdk:adjust-android v5, which Maven Central
// does not serve).
package com.adjust.sdk;

public interface OnAttributionReadListener {
    void onAttributionRead(AdjustAttribution attribution);
}
