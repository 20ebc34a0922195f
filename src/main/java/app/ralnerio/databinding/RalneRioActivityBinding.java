/*
 * Wraps the inflated activity layout and holds typed references to its root LinearLayout, an ads
 * container and a fragment container used as the navigation host. Callers either inflate through
 * inflate, which always ends in bind, or call bind on a view that is already inflated. bind looks
 * up each required child in a fixed order and throws as soon as one is absent, so a returned
 * binding always has every field set.
 */
package app.ralnerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ralnerio.Ids;
import ralnerio.Layouts;

/** @noinspection ALL*/
public final class RalneRioActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout adsLayout;

    @NonNull
    public final FragmentContainerView ralneRioNavHost;

    public RalneRioActivityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout adsLayout, @NonNull FragmentContainerView ralneRioNavHost) {
        this.rootView = rootView;
        this.adsLayout = adsLayout;
        this.ralneRioNavHost = ralneRioNavHost;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RalneRioActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RalneRioActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachToRoot false lets the parent supply
        // LayoutParams, while the binding decides below whether to attach. parent must be non-null
        // when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(Layouts.live_cams_activity_live_cams, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RalneRioActivityBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID for the error message.
        int id;
        missingId: {
            id = Ids.ads_layout;
            LinearLayout adsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adsLayout == null) {
                break missingId;
            }

            id = Ids.live_cams_nav_host;
            FragmentContainerView ralneRioNavHost = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (ralneRioNavHost == null) {
                break missingId;
            }

            return new RalneRioActivityBinding((LinearLayout) rootView, adsLayout, ralneRioNavHost);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
