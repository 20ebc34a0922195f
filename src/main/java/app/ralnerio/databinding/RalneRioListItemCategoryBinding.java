/*
 * Binds one category list item: a ConstraintLayout root with a background view, a big image, a
 * count text, a shapeable image, a FrameLayout image container and a name text. inflate attaches
 * the root only when asked and then calls bind. bind resolves the six IDs in alphabetical order
 * and throws a NullPointerException naming the first one that is missing.
 */
package app.ralnerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ralnerio.Ids;
import ralnerio.Layouts;

/** @noinspection ALL*/
public final class RalneRioListItemCategoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so bind does not cast it and any widget with this ID is accepted.
     */
    @NonNull
    public final View background;

    @NonNull
    public final AppCompatImageView bigImage;

    @NonNull
    public final AppCompatTextView count;

    /**
     * A Material ShapeableImageView, different in type from bigImage, which is an
     * AppCompatImageView.
     */
    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final AppCompatTextView name;

    public RalneRioListItemCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull View background, @NonNull AppCompatImageView bigImage,
            @NonNull AppCompatTextView count, @NonNull ShapeableImageView image,
            @NonNull FrameLayout imageContainer, @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.background = background;
        this.bigImage = bigImage;
        this.count = count;
        this.image = image;
        this.imageContainer = imageContainer;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RalneRioListItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams. With attachToParent false the root stays detached,
        // which RecyclerView requires of the item views it adds itself.
        View root = inflater.inflate(Layouts.live_cams_list_item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RalneRioListItemCategoryBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID for the error message.
        int id;
        missingId: {
            id = Ids.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = Ids.big_image;
            AppCompatImageView bigImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bigImage == null) {
                break missingId;
            }

            id = Ids.count;
            AppCompatTextView count = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = Ids.image;
            // image and image_container are checked one after the other; when image is missing, id
            // is Ids.image and image_container is never searched.
            ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = Ids.image_container;
            // A ClassCastException here means the view under image_container is not a FrameLayout;
            // it is not caught and does not produce the missing-view message.
            FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = Ids.name;
            AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Reached only after all six lookups, from background through name, have returned a
            // view.
            return new RalneRioListItemCategoryBinding((ConstraintLayout) rootView, background,
                    bigImage, count, image, imageContainer, name);
        }
        // For example, a layout that lacks the count view yields the message with count's full
        // resource name, after background and big_image were already found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
