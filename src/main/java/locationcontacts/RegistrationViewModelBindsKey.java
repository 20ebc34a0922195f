package locationcontacts;

public abstract class RegistrationViewModelBindsKey {
	/**
	 * Key of RegistrationViewModel's provider in the view-model map: the class name.
	 */
	public static String key = "locationcontacts.RegistrationViewModel";
}
