package locationsettings;

import android.content.Context;

import repository.AppRepository;

/**
 * The singleton AppRepository the component provides (DatabaseModule.provideAppRepository).
 */
public class SettingsStore extends AppRepository {

	public SettingsStore(Context context) {
		super(context);
	}
}
