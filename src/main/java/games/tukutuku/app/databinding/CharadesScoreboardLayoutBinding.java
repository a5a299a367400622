/*
 * Binds a layout whose views are inflated straight into a parent supplied by the caller, so that
 * parent serves as the root. inflate requires a non-null parent, inflates into it, then calls bind
 * on the parent. bind looks up thirteen children: icon, layout, score, shadow and trail views for
 * each side, plus three player-indicator views. It fails on the first one not found. Nothing here
 * is cast, so any View can be passed to bind.
 */
package games.tukutuku.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import games.tukutuku.app.R;

public final class CharadesScoreboardLayoutBinding implements ViewBinding {
  /**
   * Declared as plain View because it holds whatever parent was passed in, not a view taken from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final FrameLayout leftLayout;

  @NonNull
  public final TextView leftScore;

  @NonNull
  public final View leftShadow;

  @NonNull
  public final View leftTrail;

  @NonNull
  public final ImageView playerIndicator;

  @NonNull
  public final FrameLayout playerIndicatorLayout;

  @NonNull
  public final ImageView playerIndicatorShadow;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final TextView rightScore;

  @NonNull
  public final View rightShadow;

  @NonNull
  public final View rightTrail;

  private CharadesScoreboardLayoutBinding(@NonNull View rootView, @NonNull ImageView leftIcon,
      @NonNull FrameLayout leftLayout, @NonNull TextView leftScore, @NonNull View leftShadow,
      @NonNull View leftTrail, @NonNull ImageView playerIndicator,
      @NonNull FrameLayout playerIndicatorLayout, @NonNull ImageView playerIndicatorShadow,
      @NonNull ImageView rightIcon, @NonNull FrameLayout rightLayout,
      @NonNull TextView rightScore, @NonNull View rightShadow, @NonNull View rightTrail) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.leftLayout = leftLayout;
    this.leftScore = leftScore;
    this.leftShadow = leftShadow;
    this.leftTrail = leftTrail;
    this.playerIndicator = playerIndicator;
    this.playerIndicatorLayout = playerIndicatorLayout;
    this.playerIndicatorShadow = playerIndicatorShadow;
    this.rightIcon = rightIcon;
    this.rightLayout = rightLayout;
    this.rightScore = rightScore;
    this.rightShadow = rightShadow;
    this.rightTrail = rightTrail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists; the parent is mandatory because the views become its
   * children and the parent is what gets bound.
   */
  @NonNull
  public static CharadesScoreboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because @NonNull is not enforced at run time; a null parent fails here
    // with the message parent instead of deeper inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null;
    // each call adds another set of them.
    inflater.inflate(R.layout.charades_scoreboard_layout, parent);
    // bind receives the parent, not the inflated view, so getRoot returns the caller's own
    // ViewGroup and the lookups search everything beneath it.
    return bind(parent);
  }

  @NonNull
  public static CharadesScoreboardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and id always holds the ID being searched. If leftScore is
    // missing, for example, leftIcon and leftLayout have been found, the break skips the ten later
    // lookups, and the error names leftScore.
    missingId: {
      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      FrameLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.leftScore;
      TextView leftScore = ViewBindings.findChildViewById(rootView, id);
      if (leftScore == null) {
        break missingId;
      }

      id = R.id.leftShadow;
      View leftShadow = ViewBindings.findChildViewById(rootView, id);
      if (leftShadow == null) {
        break missingId;
      }

      id = R.id.leftTrail;
      View leftTrail = ViewBindings.findChildViewById(rootView, id);
      if (leftTrail == null) {
        break missingId;
      }

      id = R.id.playerIndicator;
      ImageView playerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playerIndicator == null) {
        break missingId;
      }

      id = R.id.playerIndicatorLayout;
      FrameLayout playerIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.playerIndicatorShadow;
      ImageView playerIndicatorShadow = ViewBindings.findChildViewById(rootView, id);
      if (playerIndicatorShadow == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      FrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rightScore;
      TextView rightScore = ViewBindings.findChildViewById(rootView, id);
      if (rightScore == null) {
        break missingId;
      }

      id = R.id.rightShadow;
      View rightShadow = ViewBindings.findChildViewById(rootView, id);
      if (rightShadow == null) {
        break missingId;
      }

      id = R.id.rightTrail;
      View rightTrail = ViewBindings.findChildViewById(rootView, id);
      if (rightTrail == null) {
        break missingId;
      }

      return new CharadesScoreboardLayoutBinding(rootView, leftIcon, leftLayout, leftScore,
          leftShadow, leftTrail, playerIndicator, playerIndicatorLayout, playerIndicatorShadow,
          rightIcon, rightLayout, rightScore, rightShadow, rightTrail);
    }
    // Reached only through a break; getResourceName turns the ID into a package:type/entry string
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
