/*
 * Static factory giving the component the ContactsViewModel that
 * DatabaseModule.provideFollowerRepository builds from the store and DAO.
 */
package locationdi;

import com.module.locationfinder.database.DatabaseModule;

import app.contacts.ContactsViewModel;

import data.dao.FollowerDao;

import locationsettings.SettingsStore;

public abstract class ContactsViewModelProvider {

	public static ContactsViewModel provide(SettingsStore settingsStore, FollowerDao followerDao) {
		return DatabaseModule.INSTANCE.provideFollowerRepository(settingsStore, followerDao);
	}
}
