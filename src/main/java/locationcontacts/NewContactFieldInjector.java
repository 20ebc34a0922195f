/*
 * Sets a contacts view model into a new-contact fragment's followingViewModel field, for field
 * injection.
 */
package locationcontacts;

import com.module.locationfinder.ui.registration.NewContactFragment;

import app.contacts.ContactsViewModel;

public abstract class NewContactFieldInjector {

	public static void setPresenter(NewContactFragment fragment, ContactsViewModel v) {
		fragment.followingViewModel = v;
	}
}
