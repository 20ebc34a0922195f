package locationfeature;

public abstract class RequestsViewModelBindsKey {
	/**
	 * Key of RequestsViewModel's provider in the view-model map: the class name.
	 */
	public static String key = "locationfeature.RequestsViewModel";
}
