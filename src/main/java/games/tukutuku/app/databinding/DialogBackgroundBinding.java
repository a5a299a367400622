/*
 * Gives typed access to a dialog layout's DialogArc, title, message, button row and three
 * MaterialButtons. Both inflate overloads inflate the layout detached and delegate to bind. bind
 * resolves the seven children in a fixed order and throws on the first missing one.
 */
package games.tukutuku.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import games.tukutuku.app.R;
import games.tukutuku.app.feature.uicontrols.dialog.DialogArc;

public final class DialogBackgroundBinding implements ViewBinding {
  /**
   * Kept private; outside code reaches the root through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogArc arc;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton neutralButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final TextView title;

  private DialogBackgroundBinding(@NonNull ConstraintLayout rootView, @NonNull DialogArc arc,
      @NonNull LinearLayout buttonLayout, @NonNull TextView message,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton neutralButton,
      @NonNull MaterialButton positiveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.arc = arc;
    this.buttonLayout = buttonLayout;
    this.message = message;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is returned unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view. The addView below does the adding only when attachToParent is true, and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path
    // with id still set. For example, a missing neutralButton means arc through negativeButton
    // were found, while positiveButton and title are never searched.
    missingId: {
      id = R.id.arc;
      DialogArc arc = ViewBindings.findChildViewById(rootView, id);
      if (arc == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.neutralButton;
      MaterialButton neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast is reached only after all seven lookups succeed; a root of another type throws
      // ClassCastException here.
      return new DialogBackgroundBinding((ConstraintLayout) rootView, arc, buttonLayout, message,
          negativeButton, neutralButton, positiveButton, title);
    }
    // Builds the message from the resource name of the last ID assigned, which is the first child
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
