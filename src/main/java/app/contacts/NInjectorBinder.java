/*
 * Stores the given ContactsViewModel in the InjectorTarget's followingViewModel field, replacing
 * any earlier value.
 */
package app.contacts;

public abstract class NInjectorBinder {
    public static void setInjector(InjectorTarget target, ContactsViewModel viewModel) {
        target.followingViewModel = viewModel;
    }
}
