/*
 * Wraps a game tile row: a background view, a shadow view, an image, and title and description
 * texts inside a ConstraintLayout root. inflate loads the layout detached, attaches it only when
 * asked, and passes it to bind. bind requires all five children and reports the first absent one
 * by resource name.
 */
package games.tukutuku.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import games.tukutuku.app.R;

public final class RowGameTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no subclass-specific methods without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView titleTextView;

  private RowGameTileBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull TextView descriptionTextView, @NonNull ImageView imageView, @NonNull View shadow,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.background = background;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.shadow = shadow;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGameTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGameTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by an explicit addView rather than by the inflater; true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.row_game_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGameTileBinding bind(@NonNull View rootView) {
    int id;
    // Children are resolved in the order background, descriptionTextView, imageView, shadow,
    // titleTextView. The first null breaks out with id naming it, so with imageView and shadow
    // both absent only imageView is reported.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException only when all children exist.
      return new RowGameTileBinding((ConstraintLayout) rootView, background, descriptionTextView,
          imageView, shadow, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
