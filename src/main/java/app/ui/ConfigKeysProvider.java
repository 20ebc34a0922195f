package app.ui;

import com.helper.ads.library.core.utils.ConfigKeys;

/**
 * A host activity that carries the ad keys its screens use; Kotlin reads it as keys or getKeys().
 */
public interface ConfigKeysProvider {
    ConfigKeys getKeys();
}
