package locationdi;

import android.content.Context;

import locationsettings.SettingsStore;

public abstract class SettingsStoreProvider {

	/**
	 * A new store on every call; the component keeps the one it needs.
	 */
	public static SettingsStore provide(Context context) {
		return new SettingsStore(context);
	}
}
