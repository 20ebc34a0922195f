/*
 * Connects a plain Fragment to Hilt. Attaching wraps its context, and the first attach injects it
 * as a StartRadarFragment through StartRadarEntryPoint, reached by casting generatedComponent. One
 * FragmentComponentManager, built on first use, serves injection, getContext, the layout inflater
 * and the view-model factory. A subclass must be a StartRadarFragment, since injectFragment casts
 * this to that type.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.library.radar.ui.radar.fragments.StartRadarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltStartRadarFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
   public ContextWrapper contextWrapper;
   public boolean disableGetContextFix = false;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   /**
    * Only the first call does work: it wraps the current base context and reads the
    * get-context-fix flag from that same context, and later calls keep both.
    */
   private void ensureContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   // Lazily creates the component manager exactly once.
   public final FragmentComponentManager componentManager() {
      // The outer check avoids locking once the manager exists; the inner one stops two racing
      // threads from each creating one.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands the default factory to Hilt's fragment factory, which serves Hilt view models and
      // delegates the rest.
      ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
      return DefaultViewModelFactories.getFragmentFactory(this, factory);
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public Context getContext() {
      // Detached with the fix active returns null; with the fix disabled, the wrapper saved at the
      // last attach is returned instead.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.ensureContext();
         return this.contextWrapper;
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Both attach overloads run the same two steps; the guards in ensureContext and
      // injectFragment turn repeats into no-ops.
      this.ensureContext();
      this.injectFragment();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The clone carries a wrapped context, so views inflated here can reach this fragment's
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public void injectFragment() {
      if (!this.injected) {
         // Set before injecting, so a second attach through either overload skips injection.
         this.injected = true;
         ((StartRadarEntryPoint)this.generatedComponent()).injectStartRadar((StartRadarFragment) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Throws if the wrapper from an earlier attach leads to a different activity than the one
      // now given.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      this.injectFragment();
   }
}
