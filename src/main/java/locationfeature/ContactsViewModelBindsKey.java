package locationfeature;

public abstract class ContactsViewModelBindsKey {
	/**
	 * Key of ContactsViewModel's provider in the view-model map: the class name.
	 */
	public static String key = "app.contacts.ContactsViewModel";
}
