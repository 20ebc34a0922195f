package locationfeature;

public abstract class ContactsViewModelProvideKey {
	/**
	 * Same class name as ContactsViewModelBindsKey.key, for the activity's view-model key set.
	 */
	public static String key = "app.contacts.ContactsViewModel";
}
