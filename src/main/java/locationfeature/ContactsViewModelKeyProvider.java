package locationfeature;

public abstract class ContactsViewModelKeyProvider {

	/**
	 * Always true: ContactsViewModel is a Hilt view model.
	 */
	public static boolean provide() {
		return true;
	}
}
