package locationfeature;

public abstract class RequestsViewModelKeyProvider {

	/**
	 * Always true: RequestsViewModel is a Hilt view model.
	 */
	public static boolean provide() {
		return true;
	}
}
