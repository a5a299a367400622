/*
 * Wraps the charades card front layout: inflate loads it detached, attaches it to a parent only on
 * request, and hands the view to bind, which casts the root and requires one TextView child.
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

public final class CharadesCardFrontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frontroot;

  @NonNull
  public final TextView textView;

  private CharadesCardFrontBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frontroot, @NonNull TextView textView) {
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
  public static CharadesCardFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharadesCardFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attachment is done by hand below; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.charades_card_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharadesCardFrontBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type throws ClassCastException rather than the
    // missing-ID error; frontroot and getRoot return this same object.
    ConstraintLayout frontroot = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CharadesCardFrontBinding((ConstraintLayout) rootView, frontroot, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
