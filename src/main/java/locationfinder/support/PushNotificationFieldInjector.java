/*
 * Writes two fields of a given PushNotificationService from outside that class, so those fields
 * must be public; the two setters are independent and can be called in either order.
 */
package locationfinder.support;

import com.module.locationfinder.PushNotificationService;

import repository.AppRepository;

import app.contacts.ContactsViewModel;

public abstract class PushNotificationFieldInjector {

	/**
	 * Stores the repository into appRepository, replacing any earlier value, with no null check.
	 */
	public static void setPushPresenter(PushNotificationService service, AppRepository v) {
		service.appRepository = v;
	}

	public static void setPushSettings(PushNotificationService service, ContactsViewModel v) {
		service.followingViewModel = v;
	}
}
