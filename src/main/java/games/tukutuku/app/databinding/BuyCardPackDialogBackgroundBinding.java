/*
 * Binds the buy_card_pack_dialog_background layout, exposing its arc, image, card deck, texts and
 * back and buy buttons as typed fields. inflate creates the tree and passes it to bind. bind finds
 * each view by ID and throws a NullPointerException naming the first missing one.
 */
package games.tukutuku.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import games.tukutuku.app.R;
import games.tukutuku.app.feature.uicontrols.button.CircularButton;
import games.tukutuku.app.feature.uicontrols.carddeck.CardDeck;
import games.tukutuku.app.feature.uicontrols.dialog.DialogArc;

public final class BuyCardPackDialogBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogArc arc;

  @NonNull
  public final CircularButton backButton;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final CircularButton buyButton;

  @NonNull
  public final CardDeck cardDeck;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private BuyCardPackDialogBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogArc arc, @NonNull CircularButton backButton,
      @NonNull AppCompatImageView background, @NonNull CircularButton buyButton,
      @NonNull CardDeck cardDeck, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.arc = arc;
    this.backButton = backButton;
    this.background = background;
    this.buyButton = buyButton;
    this.cardDeck = cardDeck;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCardPackDialogBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCardPackDialogBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens solely through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.buy_card_pack_dialog_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCardPackDialogBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error path, with id already set to the
    // view that was missing.
    missingId: {
      id = R.id.arc;
      // The view found is cast to the variable's type, so an arc ID on a view that is not a
      // DialogArc throws ClassCastException instead of the missing-ID error.
      DialogArc arc = ViewBindings.findChildViewById(rootView, id);
      if (arc == null) {
        break missingId;
      }

      id = R.id.backButton;
      CircularButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buyButton;
      CircularButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.cardDeck;
      CardDeck cardDeck = ViewBindings.findChildViewById(rootView, id);
      if (cardDeck == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is exposed only through getRoot here. Its cast runs after all lookups, so a
      // missing view is reported before a root that is not a ConstraintLayout.
      return new BuyCardPackDialogBackgroundBinding((ConstraintLayout) rootView, arc, backButton,
          background, buyButton, cardDeck, message, title);
    }
    // getResourceName turns the stored ID into its full resource name for the message, so a
    // missing buyButton is reported by a name ending in id/buyButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
