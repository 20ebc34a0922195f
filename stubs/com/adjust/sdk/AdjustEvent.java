// Stand-in for Adjust's event (com.adjust.sdk:adjust-android v5, which Maven Central does not
// serve): an event token with an optional revenue.
package com.adjust.sdk;

public class AdjustEvent {
    final String eventToken;
    Double revenue;
    String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
