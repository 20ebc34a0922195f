/*
 * Base fragment that links a Fragment to a Hilt component. On attach it wraps the host context
 * once, then injects the fragment through a component manager that is created lazily on first use.
 * getContext, the layout inflater and the default ViewModel factory all go through that wrapper or
 * component. The fragment is cast to LocationHudFragment when injected, so subclasses must be of
 * that type.
 */
package location.hud;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManagerHolder {


  public ContextWrapper baseContext;

  /**
   * volatile so that the double-checked locking in componentManager gives other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManagerInstance;

  public boolean disableGetContextFix = false;

  public final Object componentLock = new Object();

  public boolean injected = false;

    public final FragmentComponentManager componentManager() {
    // The unlocked check skips the lock once the manager is set; the second check inside the lock
    // stops two threads from each creating a manager.
    if(componentManagerInstance == null) {
      synchronized (componentLock) {
        if(componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }

    return componentManagerInstance;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @androidx.annotation.CallSuper
  public Context getContext() {
    // Returns null only before attach, or after detach when disableGetContextFix is false. Otherwise it
    // always returns the wrapped context.
    if(super.getContext() == null && !disableGetContextFix) {
      return null;
    } else {
      initContext();

      return baseContext;
    }
  }

  @Override
  @androidx.annotation.CallSuper
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that ViewModels requested by this fragment can be supplied
    // through the Hilt component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Runs once: later calls keep the first wrapper, even after detach, which is why getContext can
   * go on returning it.
   */
  public final void initContext() {
    if(baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // Both onAttach overloads call this, and the flag ensures the component injects the fragment
    // only once.
    if(!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment((LocationHudFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(@androidx.annotation.NonNull final Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }


  @Override
  @SuppressWarnings("deprecation")
  @androidx.annotation.CallSuper
  public void onAttach(@androidx.annotation.NonNull final Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = baseContext;
    // A second attach is allowed only to the same activity as the existing wrapper; a different
    // activity fails the check with the message shown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }


  @Override
  public LayoutInflater onGetLayoutInflater(@androidx.annotation.Nullable Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses the component's context wrapper, so views inflated by this fragment
    // see that wrapper as their context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

}
