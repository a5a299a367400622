/*
 * Holds typed references to the charades scoreboard layout's three buttons, its CharadesScoreBoard
 * and its root. Both inflate methods load the layout detached, attach it by hand when asked, and
 * pass the view to bind. bind resolves the children in a fixed order and fails on the first one
 * that is absent.
 */
package games.tukutuku.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import games.tukutuku.app.R;
import games.tukutuku.app.feature.uicontrols.charadesscoreboard.CharadesScoreBoard;

public final class CharadesScoreboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final CharadesScoreBoard charadesScoreBoard;

  /**
   * Same object as rootView; both refer to the inflated root.
   */
  @NonNull
  public final ConstraintLayout root;

  private CharadesScoreboardBinding(@NonNull ConstraintLayout rootView, @NonNull Button button2,
      @NonNull Button button3, @NonNull Button button4,
      @NonNull CharadesScoreBoard charadesScoreBoard, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.charadesScoreBoard = charadesScoreBoard;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharadesScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharadesScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the caller's flag alone decides attachment; a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.charades_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharadesScoreboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a child is missing the break
    // leaves id naming exactly that child; with button3 absent, for example, the search stops
    // there and button4 is never looked up.
    missingId: {
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.charadesScoreBoard;
      CharadesScoreBoard charadesScoreBoard = ViewBindings.findChildViewById(rootView, id);
      if (charadesScoreBoard == null) {
        break missingId;
      }

      // The cast happens only after all four children are found, so a missing child is reported
      // before a wrong root type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new CharadesScoreboardBinding((ConstraintLayout) rootView, button2, button3, button4,
          charadesScoreBoard, root);
    }
    // Runs only after a break; the resource name, in package:type/entry form, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
