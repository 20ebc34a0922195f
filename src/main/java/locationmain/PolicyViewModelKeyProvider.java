package locationmain;

public abstract class PolicyViewModelKeyProvider {

	/**
	 * Always true: PolicyViewModel is a Hilt view model.
	 */
	public static boolean provide() {
		return true;
	}
}
