// Stand-in for Adjust's adid callback (com.adjust.sdk:adjust-android v5, which Maven Central does
// not serve).
package com.adjust.sdk;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
