package app.mapmodule;

import util.strings.StringTableD;

// Default values for the map URL settings; the fallback is used when the configured value is blank.
public final class DefaultTileUrls {

    /**
     * Shared instance used by TileUrlProvider; the class holds no state.
     */
    public static final DefaultTileUrls INSTANCE = new DefaultTileUrls();

    public String getPrimaryUrl() {
        return StringTableD.decode(-131403846149L);
    }

    public String getFallbackUrl() {
        // Used by TileUrlProvider when the remote osmdroid_url value is null or blank.
        return StringTableD.decode(-2554827269L);
    }
}
