/*
 * Binds the bottom sheet layout, a RelativeLayout root with a contact button, a new-contact button
 * and a title, into final typed fields. The inflate overloads inflate the layout and delegate to
 * bind, which checks each child in turn and throws with the resource name of the first one it
 * cannot find.
 */
package com.module.locationfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.locationfinder.R;

public final class FragmentBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnContact;

  @NonNull
  public final AppCompatButton btnNewContact;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reachable only through bind, so each field is set once to a view already confirmed present.
   */
  private FragmentBottomSheetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnContact, @NonNull AppCompatButton btnNewContact,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnNewContact = btnNewContact;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_layout, parent, false);
    // Attaching after inflating means bind always gets the layout's own root. A true flag with a
    // null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.btn_contact;
      AppCompatButton btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_new_contact;
      AppCompatButton btnNewContact = ViewBindings.findChildViewById(rootView, id);
      if (btnNewContact == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentBottomSheetLayoutBinding((RelativeLayout) rootView, btnContact,
          btnNewContact, txtTitle);
    }
    // id still holds the lookup that broke out. Checks run btn_contact, btn_new_contact,
    // txt_title, so a layout lacking only txt_title reports txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
