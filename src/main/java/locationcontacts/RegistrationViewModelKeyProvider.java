package locationcontacts;

public abstract class RegistrationViewModelKeyProvider {

	/**
	 * Always true: RegistrationViewModel is a Hilt view model.
	 */
	public static boolean provide() {
		return true;
	}
}
