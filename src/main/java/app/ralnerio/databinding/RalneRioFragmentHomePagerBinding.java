/*
 * Binds the home pager layout: three radio buttons named category, explore and favorite, the
 * RadioGroup tabs and a ViewPager2 named homePager, all under a ConstraintLayout root. inflate
 * inflates the layout with the parent for LayoutParams and passes the root to bind, which resolves
 * the five children in a fixed sequence. The first ID that cannot be found ends the sequence and
 * is reported in a NullPointerException, so a partly filled binding is never returned.
 */
package app.ralnerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ralnerio.Ids;
import ralnerio.Layouts;

/** @noinspection ALL*/
public final class RalneRioFragmentHomePagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatRadioButton category;

    @NonNull
    public final AppCompatRadioButton explore;

    @NonNull
    public final AppCompatRadioButton favorite;

    @NonNull
    public final ViewPager2 homePager;

    /**
     * The radio buttons and the RadioGroup are bound as independent fields; bind does not check
     * that the buttons sit inside tabs.
     */
    @NonNull
    public final RadioGroup tabs;

    public RalneRioFragmentHomePagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatRadioButton category, @NonNull AppCompatRadioButton explore,
            @NonNull AppCompatRadioButton favorite, @NonNull ViewPager2 homePager,
            @NonNull RadioGroup tabs) {
        this.rootView = rootView;
        this.category = category;
        this.explore = explore;
        this.favorite = favorite;
        this.homePager = homePager;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RalneRioFragmentHomePagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.live_cams_fragment_home_pager, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RalneRioFragmentHomePagerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID for the error message.
        int id;
        missingId: {
            // The order matters only for reporting: whichever of category, explore, favorite,
            // home_pager and tabs is absent first is the one named.
            id = Ids.category;
            AppCompatRadioButton category = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = Ids.explore;
            AppCompatRadioButton explore = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (explore == null) {
                break missingId;
            }

            id = Ids.favorite;
            AppCompatRadioButton favorite = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) {
                break missingId;
            }

            id = Ids.home_pager;
            ViewPager2 homePager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (homePager == null) {
                break missingId;
            }

            id = Ids.tabs;
            // When every other view is present but tabs is missing, id equals Ids.tabs at the
            // break, and the message names tabs.
            RadioGroup tabs = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all five children have been found.
            return new RalneRioFragmentHomePagerBinding((ConstraintLayout) rootView, category,
                    explore, favorite, homePager, tabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
