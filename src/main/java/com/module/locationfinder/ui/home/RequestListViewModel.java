package com.module.locationfinder.ui.home;

import androidx.lifecycle.ViewModel;

/**
 * Has no fields or methods, so it adds nothing beyond ViewModel.
 */
public final class RequestListViewModel extends ViewModel {

}
