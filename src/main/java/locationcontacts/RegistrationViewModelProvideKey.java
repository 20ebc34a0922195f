package locationcontacts;

public abstract class RegistrationViewModelProvideKey {
	/**
	 * Same class name as RegistrationViewModelBindsKey.key, for the activity's view-model key set.
	 */
	public static String key = "locationcontacts.RegistrationViewModel";
}
