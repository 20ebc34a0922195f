package locationfeature;

public abstract class RequestsViewModelProvideKey {
	/**
	 * Same class name as RequestsViewModelBindsKey.key, for the activity's view-model key set.
	 */
	public static String key = "locationfeature.RequestsViewModel";
}
