// Stand-in for Adjust's attribution (com.adjust.sdk:adjust-android v5, which Maven Central does not
// serve). Attribution comes from Adjust's server, which is not reachable here, so every install is
// organic.
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerName;
    public String network;

    static AdjustAttribution organic() {
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.trackerName = "Organic";
        attribution.network = "Organic";
        return attribution;
    }

}
