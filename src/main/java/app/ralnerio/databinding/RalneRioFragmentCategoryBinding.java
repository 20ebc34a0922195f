/*
 * Binds the category fragment layout, exposing its RecyclerView of categories and its title text
 * view under a LinearLayout root. Only the three-argument inflate is offered, so callers pass the
 * parent container and the attach flag explicitly. Either path ends in bind, which fails fast with
 * a NullPointerException naming the first absent view.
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
public final class RalneRioFragmentCategoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView categories;

    @NonNull
    public final AppCompatTextView title;

    public RalneRioFragmentCategoryBinding(@NonNull LinearLayout rootView,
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
    public static RalneRioFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the root receives LayoutParams suited to it; attaching,
        // when requested, happens separately through addView.
        View root = inflater.inflate(Layouts.live_cams_fragment_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RalneRioFragmentCategoryBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID for the error message.
        int id;
        missingId: {
            id = Ids.categories;
            // categories is looked up first, so when both views are missing the error names
            // categories.
            RecyclerView categories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (categories == null) {
                break missingId;
            }

            id = Ids.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The fields are final and set only here, so the binding never queries the view tree
            // again after this point.
            return new RalneRioFragmentCategoryBinding((LinearLayout) rootView, categories, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
