package com.helper.ads.library.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.helper.ads.library.core.R;

/**
 * Binding for fragment_no_internet_dialog: a LinearLayout root and one required Button,
 * noConnectOkBtn.
 */
public final class FragmentNoInternetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button noConnectOkBtn;

  private FragmentNoInternetDialogBinding(@NonNull LinearLayout rootView, @NonNull Button noConnectOkBtn) {
    this.rootView = rootView;
    this.noConnectOkBtn = noConnectOkBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoInternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout_ attributes, so the root gets default
    // params when it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoInternetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_no_internet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoInternetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.no_connect_ok_btn;
      // A view with this id that is not an Button throws ClassCastException here instead of the
      // missing-view error.
      Button noConnectOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (noConnectOkBtn == null) {
        break missingId;
      }

      return new FragmentNoInternetDialogBinding((LinearLayout) rootView, noConnectOkBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
