package app.mapmodule;

import kotlin.text.StringsKt;

import app.core.RemoteConfigHelper;

// Returns the configured osmdroid url, or a fallback if the configured value is blank.
public abstract class TileUrlProvider {

    public static final String getTileUrl() {
        String remoteMapUrl = RemoteConfigHelper.INSTANCE.getString("osmdroid_url");
        // A null or blank remote value is replaced by the default; any other value is returned
        // unchanged.
        if (remoteMapUrl == null || StringsKt.isBlank(remoteMapUrl)) {
            remoteMapUrl = DefaultTileUrls.INSTANCE.getFallbackUrl();
        }
        return remoteMapUrl;
    }
}
