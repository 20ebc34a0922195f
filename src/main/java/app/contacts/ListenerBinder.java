/*
 * Stores the given ContactsViewModel in the target's followingViewModel field, replacing any
 * earlier value.
 */
package app.contacts;

public abstract class ListenerBinder {
    public static void setListener(FollowersMapFragment target, ContactsViewModel viewModel) {
        target.followingViewModel = viewModel;
    }
}
