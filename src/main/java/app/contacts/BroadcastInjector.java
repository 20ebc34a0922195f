/*
 * Callback that takes an InjectorTarget; HiltFragmentB calls it at most once per fragment
 * instance.
 */
package app.contacts;

public interface BroadcastInjector {
     void onInject(InjectorTarget obj);
}
