/*
 * Inflates or wraps the taboo card front layout and exposes its root ConstraintLayout and two
 * TextViews as typed fields. Both inflate overloads end in bind. bind looks up each required child
 * by id and builds the binding only when every lookup succeeds. Otherwise it throws, naming the id
 * that was missing.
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

public final class TabooCardFrontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frontroot;

  @NonNull
  public final TextView tabuTextView;

  @NonNull
  public final TextView wordsTextView;

  private TabooCardFrontBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frontroot, @NonNull TextView tabuTextView,
      @NonNull TextView wordsTextView) {
    this.rootView = rootView;
    this.frontroot = frontroot;
    this.tabuTextView = tabuTextView;
    this.wordsTextView = wordsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabooCardFrontBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabooCardFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, and the view is added afterwards.
    // With true, inflate would return the parent rather than the layout root that bind expects.
    View root = inflater.inflate(R.layout.taboo_card_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabooCardFrontBinding bind(@NonNull View rootView) {
    // Remembers the id of the child being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root view is also the frontroot field, so this cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      ConstraintLayout frontroot = (ConstraintLayout) rootView;

      id = R.id.tabuTextView;
      TextView tabuTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabuTextView == null) {
        break missingId;
      }

      id = R.id.wordsTextView;
      TextView wordsTextView = ViewBindings.findChildViewById(rootView, id);
      if (wordsTextView == null) {
        break missingId;
      }

      return new TabooCardFrontBinding((ConstraintLayout) rootView, frontroot, tabuTextView,
          wordsTextView);
    }
    // Reached only through a break after a lookup returned null, so id still holds the failed
    // child's id. For example, if tabuTextView was found but wordsTextView was not, the message
    // names wordsTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
