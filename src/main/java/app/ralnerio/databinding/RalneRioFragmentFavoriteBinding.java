/*
 * Binds the favorites fragment layout to typed references: a LinearLayout root, a RecyclerView
 * named categories and a title text view. inflate produces the view hierarchy and delegates to
 * bind, so both routes share one validation step that throws when a required child is missing.
 */
package app.ralnerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ralnerio.Ids;
import ralnerio.Layouts;

/** @noinspection ALL*/
public final class RalneRioFragmentFavoriteBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView categories;

    @NonNull
    public final AppCompatTextView title;

    public RalneRioFragmentFavoriteBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView categories, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.categories = categories;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RalneRioFragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after inflating with attachToRoot false keeps the returned root as the
        // inflated layout itself; inflating with attachToRoot true would instead return the
        // parent.
        View root = inflater.inflate(Layouts.live_cams_fragment_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RalneRioFragmentFavoriteBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID for the error message.
        int id;
        missingId: {
            id = Ids.categories;
            // The field is named categories here because the view ID is Ids.categories, the same
            // ID the category layout uses.
            RecyclerView categories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (categories == null) {
                break missingId;
            }

            id = Ids.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null views, which is what the @NonNull
            // fields promise.
            return new RalneRioFragmentFavoriteBinding((LinearLayout) rootView, categories, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
