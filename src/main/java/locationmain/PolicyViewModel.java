/*
 * Declares no state or methods, so it adds nothing to ViewModel.
 */
package locationmain;

import androidx.lifecycle.ViewModel;

public final class PolicyViewModel extends ViewModel {

}
