package locationmain;

public abstract class PolicyViewModelProvideKey {
	/**
	 * Same class name as PolicyViewModelBindsKey.key, for the activity's view-model key set.
	 */
	public static String key = "locationmain.PolicyViewModel";
}
