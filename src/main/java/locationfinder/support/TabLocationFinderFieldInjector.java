/*
 * Writes two fields of a given TabLocationFinderActivity from outside that class, so those fields
 * must be public; each setter overwrites its field without checks.
 */
package locationfinder.support;

import com.module.locationfinder.TabLocationFinderActivity;

import repository.AppRepository;

import app.contacts.ContactsViewModel;

public abstract class TabLocationFinderFieldInjector {

	public static void setTabPresenter(TabLocationFinderActivity activity, AppRepository v) {
		activity.appRepository = v;
	}

	/**
	 * Writes the view model into followingViewModel; calling it again replaces the previous one.
	 */
	public static void setTabSettings(TabLocationFinderActivity activity, ContactsViewModel v) {
		activity.followingViewModel = v;
	}
}
