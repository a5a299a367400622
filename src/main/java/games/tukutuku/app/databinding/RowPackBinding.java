/*
 * Binds a pack row whose root is a MaterialCardView holding a MaterialCardView child, two images,
 * a dot view, a checkbox, and title and subtitle texts. inflate loads the layout detached and
 * optionally attaches it. bind then resolves seven children by ID in a fixed order, casting the
 * root partway through, before building the holder.
 */
package games.tukutuku.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import games.tukutuku.app.R;

public final class RowPackBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A separate MaterialCardView found beneath the root, distinct from root and rootView.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ImageView desenImageView;

  @NonNull
  public final View dot;

  @NonNull
  public final MaterialCheckBox enabledCheckBox;

  @NonNull
  public final ImageView purchasableImageView;

  /**
   * Same object as rootView and getRoot(); only container is a different card.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private RowPackBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView container,
      @NonNull ImageView desenImageView, @NonNull View dot,
      @NonNull MaterialCheckBox enabledCheckBox, @NonNull ImageView purchasableImageView,
      @NonNull MaterialCardView root, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.container = container;
    this.desenImageView = desenImageView;
    this.dot = dot;
    this.enabledCheckBox = enabledCheckBox;
    this.purchasableImageView = purchasableImageView;
    this.root = root;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself; the addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPackBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching so the break path knows which child failed. For example,
    // if dot is missing, container and desenImageView were found and the message names dot.
    missingId: {
      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.desenImageView;
      ImageView desenImageView = ViewBindings.findChildViewById(rootView, id);
      if (desenImageView == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.enabledCheckBox;
      MaterialCheckBox enabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enabledCheckBox == null) {
        break missingId;
      }

      id = R.id.purchasableImageView;
      ImageView purchasableImageView = ViewBindings.findChildViewById(rootView, id);
      if (purchasableImageView == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a MaterialCardView throws
      // ClassCastException after five children are found but before subtitleTextView and
      // titleTextView are checked. It leaves id unchanged.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object, returned by getRoot
      // and stored as root.
      return new RowPackBinding((MaterialCardView) rootView, container, desenImageView, dot,
          enabledCheckBox, purchasableImageView, root, subtitleTextView, titleTextView);
    }
    // Only reached through a break; the NullPointerException carries the missing child's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
