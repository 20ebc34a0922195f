/*
 * Callback that takes a FollowersMapFragment; HiltFragmentD calls it at most once per fragment
 * instance.
 */
package app.contacts;

public interface ResultDispatcher {
    void dispatch(FollowersMapFragment obj);
}
