/*
 * Binds the card_front layout: its root ConstraintLayout is exposed both through getRoot and as
 * frontroot, alongside its one text view. bind throws a NullPointerException naming textView when
 * that view is absent.
 */
package games.tukutuku.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import games.tukutuku.app.R;

public final class CardFrontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frontroot;

  @NonNull
  public final TextView textView;

  private CardFrontBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout frontroot,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.frontroot = frontroot;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; addView does any attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFrontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frontroot is the root itself, taken by cast rather than lookup, so it needs no ID check. A
      // root that is not a ConstraintLayout throws ClassCastException before the text view is
      // searched.
      ConstraintLayout frontroot = (ConstraintLayout) rootView;

      // The only ID assignment, so textView is the only name the error path can report.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView and frontroot are the same object.
      return new CardFrontBinding((ConstraintLayout) rootView, frontroot, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
