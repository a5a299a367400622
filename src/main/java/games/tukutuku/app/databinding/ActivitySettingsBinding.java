/*
 * Holds typed references to the views of the activity_settings layout, so callers use fields
 * instead of looking each view up themselves. Both inflate overloads create the layout and hand it
 * to bind. bind can also be called directly on a view already inflated from that layout. It finds
 * every required child by ID and, if one is absent, throws a NullPointerException naming the first
 * missing one. Every field is final and set once in the private constructor, so a binding always
 * describes the one view tree it was built from.
 */
package games.tukutuku.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import games.tukutuku.app.R;
import games.tukutuku.app.feature.uicontrols.button.CircularButton;
import games.tukutuku.app.feature.uicontrols.dialog.DialogArc;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularButton backButton;

  @NonNull
  public final DialogArc circle;

  @NonNull
  public final CircularButton infoButton;

  @NonNull
  public final RecyclerView packList;

  @NonNull
  public final TextView packSummaryTextView;

  @NonNull
  public final CircularButton playButton;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Same object as rootView: bind casts the root view itself instead of searching for it by ID.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView settingsList;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularButton backButton, @NonNull DialogArc circle,
      @NonNull CircularButton infoButton, @NonNull RecyclerView packList,
      @NonNull TextView packSummaryTextView, @NonNull CircularButton playButton,
      @NonNull CircularProgressIndicator progressBar, @NonNull ConstraintLayout root,
      @NonNull RecyclerView settingsList, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.circle = circle;
    this.infoButton = infoButton;
    this.packList = packList;
    this.packSummaryTextView = packSummaryTextView;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.root = root;
    this.settingsList = settingsList;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be generated for it; attaching is always
    // deferred to the explicit addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before searching, so when the block is left early this variable
    // identifies the view that was not found.
    int id;
    // Breaking out of this labeled block skips the return inside it and reaches the error path
    // below; the block finishes normally only by returning.
    missingId: {
      id = R.id.backButton;
      // The target type is inferred from the variable, so a view with this ID but of another type
      // raises ClassCastException here rather than the missing-ID error.
      CircularButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.circle;
      DialogArc circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.infoButton;
      CircularButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.packList;
      RecyclerView packList = ViewBindings.findChildViewById(rootView, id);
      if (packList == null) {
        break missingId;
      }

      id = R.id.packSummaryTextView;
      TextView packSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (packSummaryTextView == null) {
        break missingId;
      }

      id = R.id.playButton;
      CircularButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root needs no lookup, only a cast; a root that is not a ConstraintLayout throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.settingsList;
      RecyclerView settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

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

      return new ActivitySettingsBinding((ConstraintLayout) rootView, backButton, circle,
          infoButton, packList, packSummaryTextView, playButton, progressBar, root, settingsList,
          subtitleTextView, titleTextView);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing packList is
    // reported by a name ending in id/packList rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
