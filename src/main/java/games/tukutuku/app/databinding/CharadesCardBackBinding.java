/*
 * Binds the charades_card_back layout, exposing the category text, image and word-count text as
 * typed fields. inflate builds the tree and passes it to bind. bind finds the three views by ID in
 * that order and throws a NullPointerException naming the first one missing.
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

public final class CharadesCardBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView numberOfWordsTextView;

  private CharadesCardBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTextView, @NonNull ImageView imageView,
      @NonNull TextView numberOfWordsTextView) {
    this.rootView = rootView;
    this.categoryTextView = categoryTextView;
    this.imageView = imageView;
    this.numberOfWordsTextView = numberOfWordsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharadesCardBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharadesCardBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; only the addView below attaches, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.charades_card_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharadesCardBackBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id already set, skipping the return and
    // reaching the error path.
    missingId: {
      id = R.id.categoryTextView;
      // The found view is cast to TextView on assignment, so a view of another class with this ID
      // throws ClassCastException.
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.numberOfWordsTextView;
      TextView numberOfWordsTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfWordsTextView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new CharadesCardBackBinding((ConstraintLayout) rootView, categoryTextView, imageView,
          numberOfWordsTextView);
    }
    // If both categoryTextView and imageView are missing, only categoryTextView is named, because
    // it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
