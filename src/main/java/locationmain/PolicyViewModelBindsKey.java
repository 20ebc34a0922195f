package locationmain;

public abstract class PolicyViewModelBindsKey {
	/**
	 * Key of PolicyViewModel's provider in the view-model map: the class name.
	 */
	public static String key = "locationmain.PolicyViewModel";
}
