/*
 * Gives the game screen typed, non-null access to every view of the activity_taboo_game_screen
 * layout. These include the two team score areas, the card deck, the guessed and taboo buttons,
 * and the guidelines that position them. inflate builds the tree and passes it to bind. bind
 * resolves each child in a fixed order and stops at the first one it cannot find. It then throws a
 * NullPointerException carrying that view's resource name, so a layout edit that drops or renames
 * an ID fails when the binding is built rather than later at first use.
 */
package games.tukutuku.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import games.tukutuku.app.R;
import games.tukutuku.app.feature.uicontrols.button.CircularButton;
import games.tukutuku.app.feature.uicontrols.carddeck.CardDeck;
import games.tukutuku.app.feature.uicontrols.progressbar.Bar;

public final class ActivityTabooGameScreenBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind also stores this same object in the public root
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularButton backButton;

  /**
   * Declared as a plain View, so any view type carrying this ID satisfies the lookup; the same
   * holds for border, whiteArea and yellowTeamBackground.
   */
  @NonNull
  public final View blueTeamBackground;

  @NonNull
  public final TextView blueTeamLabel;

  @NonNull
  public final TextView blueTeamScore;

  @NonNull
  public final View border;

  /**
   * Guidelines are required like visible views: a layout without this one fails bind with its
   * name.
   */
  @NonNull
  public final Guideline buttonGuideline;

  @NonNull
  public final CardDeck cardDeck;

  @NonNull
  public final MaterialButton guessedButton;

  @NonNull
  public final TextView hintTextView;

  /**
   * Typed as the app's Bar view, unlike the progressBar in ActivitySettingsBinding; a view of
   * another class with this ID fails with ClassCastException.
   */
  @NonNull
  public final Bar progressBar;

  /**
   * Not found by ID: bind casts the root view, so this is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton tabooButton;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final View whiteArea;

  @NonNull
  public final View yellowTeamBackground;

  @NonNull
  public final TextView yellowTeamLabel;

  @NonNull
  public final TextView yellowTeamScore;

  private ActivityTabooGameScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularButton backButton, @NonNull View blueTeamBackground,
      @NonNull TextView blueTeamLabel, @NonNull TextView blueTeamScore, @NonNull View border,
      @NonNull Guideline buttonGuideline, @NonNull CardDeck cardDeck,
      @NonNull MaterialButton guessedButton, @NonNull TextView hintTextView,
      @NonNull Bar progressBar, @NonNull ConstraintLayout root, @NonNull MaterialButton tabooButton,
      @NonNull Guideline topGuideline, @NonNull View whiteArea,
      @NonNull View yellowTeamBackground, @NonNull TextView yellowTeamLabel,
      @NonNull TextView yellowTeamScore) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blueTeamBackground = blueTeamBackground;
    this.blueTeamLabel = blueTeamLabel;
    this.blueTeamScore = blueTeamScore;
    this.border = border;
    this.buttonGuideline = buttonGuideline;
    this.cardDeck = cardDeck;
    this.guessedButton = guessedButton;
    this.hintTextView = hintTextView;
    this.progressBar = progressBar;
    this.root = root;
    this.tabooButton = tabooButton;
    this.topGuideline = topGuideline;
    this.whiteArea = whiteArea;
    this.yellowTeamBackground = yellowTeamBackground;
    this.yellowTeamLabel = yellowTeamLabel;
    this.yellowTeamScore = yellowTeamScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabooGameScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and its layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabooGameScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens only through the addView below, which is why
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_taboo_game_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabooGameScreenBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so after an early exit it holds the ID of the first view
    // not found, in the order the lookups appear.
    int id;
    // Every lookup that finds nothing breaks out of this block; only a complete set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.backButton;
      // The result is cast to the declared variable type, so a view with this ID of the wrong
      // class fails here with ClassCastException rather than with the missing-ID message.
      CircularButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blueTeamBackground;
      View blueTeamBackground = ViewBindings.findChildViewById(rootView, id);
      if (blueTeamBackground == null) {
        break missingId;
      }

      id = R.id.blueTeamLabel;
      TextView blueTeamLabel = ViewBindings.findChildViewById(rootView, id);
      if (blueTeamLabel == null) {
        break missingId;
      }

      id = R.id.blueTeamScore;
      TextView blueTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (blueTeamScore == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.buttonGuideline;
      Guideline buttonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuideline == null) {
        break missingId;
      }

      id = R.id.cardDeck;
      CardDeck cardDeck = ViewBindings.findChildViewById(rootView, id);
      if (cardDeck == null) {
        break missingId;
      }

      id = R.id.guessedButton;
      MaterialButton guessedButton = ViewBindings.findChildViewById(rootView, id);
      if (guessedButton == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      Bar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of any other class throws ClassCastException at this point,
      // before the lookups for tabooButton and later views.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tabooButton;
      MaterialButton tabooButton = ViewBindings.findChildViewById(rootView, id);
      if (tabooButton == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.whiteArea;
      View whiteArea = ViewBindings.findChildViewById(rootView, id);
      if (whiteArea == null) {
        break missingId;
      }

      id = R.id.yellowTeamBackground;
      View yellowTeamBackground = ViewBindings.findChildViewById(rootView, id);
      if (yellowTeamBackground == null) {
        break missingId;
      }

      id = R.id.yellowTeamLabel;
      TextView yellowTeamLabel = ViewBindings.findChildViewById(rootView, id);
      if (yellowTeamLabel == null) {
        break missingId;
      }

      id = R.id.yellowTeamScore;
      TextView yellowTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (yellowTeamScore == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as the public root field.
      return new ActivityTabooGameScreenBinding((ConstraintLayout) rootView, backButton,
          blueTeamBackground, blueTeamLabel, blueTeamScore, border, buttonGuideline, cardDeck,
          guessedButton, hintTextView, progressBar, root, tabooButton, topGuideline, whiteArea,
          yellowTeamBackground, yellowTeamLabel, yellowTeamScore);
    }
    // The numeric ID is turned into its full resource name so the message names the missing view,
    // e.g. one ending in id/cardDeck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
