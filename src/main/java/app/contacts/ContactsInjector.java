/*
 * Callback that takes a ContactsFragment; HiltFragmentA calls it at most once per fragment
 * instance.
 */
package app.contacts;

import com.module.locationfinder.ui.home.pagers.ContactsFragment;

public interface ContactsInjector {
    void injectFragment(ContactsFragment obj);
}
