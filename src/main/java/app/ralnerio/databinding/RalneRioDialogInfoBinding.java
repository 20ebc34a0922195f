/*
 * Binds the info dialog layout: a ConstraintLayout root holding a LinearLayout container and an ok
 * text view. inflate inflates the layout and hands it to bind, which resolves the two children in
 * order. bind builds the binding only when both are found, and otherwise reports the first missing
 * ID.
 */
package app.ralnerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ralnerio.Ids;
import ralnerio.Layouts;

/** @noinspection ALL*/
public final class RalneRioDialogInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView ok;

    public RalneRioDialogInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout container, @NonNull AppCompatTextView ok) {
        this.rootView = rootView;
        this.container = container;
        this.ok = ok;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RalneRioDialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RalneRioDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.live_cams_dialog_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RalneRioDialogInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID for the error message.
        int id;
        missingId: {
            id = Ids.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Reached only after container was found. If ok is missing, id now holds Ids.ok, so
            // the exception below names ok and not container.
            id = Ids.ok;
            AppCompatTextView ok = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; any other root type fails this cast with
            // ClassCastException rather than with the missing-view error.
            return new RalneRioDialogInfoBinding((ConstraintLayout) rootView, container, ok);
        }
        // getResourceName turns the integer ID into its package:type/entry name, which is appended
        // to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
