/*
 * Ties the fragment_history_summary layout to typed fields: a back ImageView and six TextViews for
 * name, email, address, note, city and score under a LinearLayout root. Callers either inflate the
 * layout or pass an inflated root to bind. Both paths end in bind, and bind is the only way to
 * construct the class, so every public field is non-null once an instance exists. A layout lacking
 * any of the seven ids fails in bind rather than when a field is first used.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import radar.R;

public final class FragmentHistorySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView scoreText;

  private FragmentHistorySummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView nameText, @NonNull TextView emailText, @NonNull TextView addressText, @NonNull TextView noteText, @NonNull TextView cityText, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nameText = nameText;
    this.emailText = emailText;
    this.addressText = addressText;
    this.noteText = noteText;
    this.cityText = cityText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentHistorySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistorySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root, which bind needs;
    // a given parent still supplies layout params, and addView below attaches it, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistorySummaryBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so a break leaves it naming the first absent view
    // and skips the rest; e.g. without email_text the third check breaks with id set to
    // R.id.email_text.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, the layout's root type; any other view class
      // throws ClassCastException.
      return new FragmentHistorySummaryBinding((LinearLayout) rootView, backButton, nameText, emailText, addressText, noteText, cityText, scoreText);
    }
    // getResourceName turns the id into a package:type/entry name, so the message tells which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
