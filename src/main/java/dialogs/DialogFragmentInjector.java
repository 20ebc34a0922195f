package dialogs;

import locationfeature.ContactDialogFragment;

/**
 * One method, inject, which receives a ContactDialogFragment to fill in.
 */
public interface DialogFragmentInjector {

    void inject(ContactDialogFragment fragment);
}
