package app.mapmodule;

import kotlin.text.StringsKt;

import app.core.RemoteConfigHelper;

// Returns the configured osmdroid url, or a fallback if the configured value is blank.
public abstract class TileUrlProvider {

    public static final String getTileUrl() {
        RemoteConfigHelper remoteConfigHelper = RemoteConfigHelper.INSTANCE;
        String remoteMapUrl = remoteConfigHelper.getString("osmdroid_url");
        // A null or blank remote value is replaced by the default; any other value is returned
        // unchanged.
        if (remoteMapUrl == null || StringsKt.isBlank(remoteMapUrl)) {
            String fallbackUrl = DefaultTileUrls.INSTANCE.getFallbackUrl();
            remoteMapUrl = fallbackUrl;
        }
        return remoteMapUrl;
    }
}
