/*
 * A ViewModel with no fields or methods of its own; it only inherits the base ViewModel lifecycle.
 */
package com.module.locationfinder.ui.registration;

import androidx.lifecycle.ViewModel;

public final class NewContactViewModel extends ViewModel {

}
