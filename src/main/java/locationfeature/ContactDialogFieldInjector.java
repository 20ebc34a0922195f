/*
 * Stores the given contacts view model in the contact dialog fragment's followingViewModel field.
 */
package locationfeature;

import app.contacts.ContactsViewModel;

public abstract class ContactDialogFieldInjector {

	public static void setPresenter(ContactDialogFragment fragment, ContactsViewModel v) {
		fragment.followingViewModel = v;
	}
}
