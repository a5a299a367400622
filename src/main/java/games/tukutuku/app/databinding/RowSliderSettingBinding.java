/*
 * Binds a settings row made of a Slider and a text label in a LinearLayout root. inflate creates
 * and optionally attaches the row, and bind resolves the two children in order and fails on the
 * first missing one.
 */
package games.tukutuku.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import games.tukutuku.app.R;
import games.tukutuku.app.feature.uicontrols.slider.Slider;

public final class RowSliderSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView textView;

  private RowSliderSettingBinding(@NonNull LinearLayout rootView, @NonNull Slider slider,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.slider = slider;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSliderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSliderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView does when asked, throwing if parent is
    // null.
    View root = inflater.inflate(R.layout.row_slider_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSliderSettingBinding bind(@NonNull View rootView) {
    int id;
    // slider is checked before textView; with the slider missing, id stays R.id.slider and
    // textView is never searched.
    missingId: {
      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes the lookups and then fails here with
      // ClassCastException.
      return new RowSliderSettingBinding((LinearLayout) rootView, slider, textView);
    }
    // The resource name of the failed ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
