package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import compat.FragmentContextFlags;

import inject.Casts;
import inject.Checks;
import inject.ComponentHolder;

import managers.FragmentInjectionManager;

import viewmodels.ViewModelFactoryWrapper;

/**
 * Base for RadarSummaryFragment sheets; it injects through the generated component once, on first
 * attach.
 */
public abstract class HiltBottomSheetBase extends BottomSheetDialogFragment implements ComponentHolder {
   public boolean contextInjected = false;
   public ContextWrapper contextWrapper;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public volatile FragmentInjectionManager componentManager;

   private void ensureContext() {
      if (this.contextWrapper == null) {
         // The wrapper and the flag are computed together, once per instance, from the base
         // context at that moment.
         this.contextWrapper = FragmentInjectionManager.wrapContext(super.getContext(), this);
         this.contextInjected = FragmentContextFlags.isFixDisabled(super.getContext());
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
      return ViewModelFactoryWrapper.wrap(this, factory);
   }

   // Lazily creates the component manager exactly once.
   public final FragmentInjectionManager getComponentManager() {
      // The field is volatile, so the unlocked read sees only a fully built manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   public FragmentInjectionManager createComponentManager() {
      return new FragmentInjectionManager(this);
   }

   @Override
   public Context getContext() {
      // With no base context this returns null unless the flag was set; in that case the cached
      // wrapper is returned even after detach.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      } else {
         this.ensureContext();
         return this.contextWrapper;
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      this.injectFragment();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Cloned so that views inflated by this sheet see the wrapped context.
      return inflater.cloneInContext(FragmentInjectionManager.wrapInflaterContext(inflater, this));
   }

   public void injectFragment() {
      if (!this.injected) {
         // The flag is set first, so the other onAttach overload cannot inject again. The cast
         // requires the subclass to be RadarSummaryFragment.
         this.injected = true;
         ((BottomSheetEntryPoint)this.generatedComponent()).injectBottomSheet((RadarSummaryFragment) Casts.unsafeCast(this));
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Read before ensureContext, so a wrapper left from an earlier attach must belong to this
      // same activity.
      ContextWrapper wrapper = this.contextWrapper;
      Checks.checkState(wrapper == null || FragmentInjectionManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      this.injectFragment();
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }
}
