package locationfeature;

import androidx.lifecycle.ViewModel;

import locationdata.RequestDao;

/**
 * Holds the users DAO for the request list; declares no members of its own.
 */
public final class RequestsViewModel extends ViewModel {

	public final RequestDao requestDao;

	public RequestsViewModel(RequestDao requestDao) {
		this.requestDao = requestDao;
	}
}
