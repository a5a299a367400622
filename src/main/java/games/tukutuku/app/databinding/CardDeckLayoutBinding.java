/*
 * Binds card_deck_layout, whose contents are inflated straight into a container supplied by the
 * caller rather than under a root of their own. inflate requires that container, adds the layout's
 * children to it and then binds the container itself, so getRoot returns the caller's view. bind
 * looks up the six card frames by ID. It throws a NullPointerException naming the first frame
 * missing, in the order animatedCardFront, bottomCard, middleCard, topCard, topCardBack,
 * topCardFront.
 */
package games.tukutuku.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import games.tukutuku.app.R;

/**
 * A view binding that can be used to provide properly typed references to views within the layout.
 */
public final class CardDeckLayoutBinding implements ViewBinding {
  /**
   * Plain View, since the root is whatever container the caller passed; bind never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout animatedCardFront;

  @NonNull
  public final FrameLayout bottomCard;

  @NonNull
  public final FrameLayout middleCard;

  @NonNull
  public final FrameLayout topCard;

  @NonNull
  public final FrameLayout topCardBack;

  @NonNull
  public final FrameLayout topCardFront;

  private CardDeckLayoutBinding(@NonNull View rootView, @NonNull FrameLayout animatedCardFront,
      @NonNull FrameLayout bottomCard, @NonNull FrameLayout middleCard,
      @NonNull FrameLayout topCard, @NonNull FrameLayout topCardBack,
      @NonNull FrameLayout topCardFront) {
    this.rootView = rootView;
    this.animatedCardFront = animatedCardFront;
    this.bottomCard = bottomCard;
    this.middleCard = middleCard;
    this.topCard = topCard;
    this.topCardBack = topCardBack;
    this.topCardFront = topCardFront;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDeckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's contents to parent; unlike the other bindings
    // there is no detached variant and no single-argument overload.
    inflater.inflate(R.layout.card_deck_layout, parent);
    // Binding parent means the lookups search the caller's container, so the frames must sit
    // beneath it after inflation.
    return bind(parent);
  }

  @NonNull
  public static CardDeckLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id naming the frame not found.
    missingId: {
      id = R.id.animatedCardFront;
      FrameLayout animatedCardFront = ViewBindings.findChildViewById(rootView, id);
      if (animatedCardFront == null) {
        break missingId;
      }

      id = R.id.bottomCard;
      FrameLayout bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.middleCard;
      FrameLayout middleCard = ViewBindings.findChildViewById(rootView, id);
      if (middleCard == null) {
        break missingId;
      }

      id = R.id.topCard;
      FrameLayout topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.topCardBack;
      FrameLayout topCardBack = ViewBindings.findChildViewById(rootView, id);
      if (topCardBack == null) {
        break missingId;
      }

      id = R.id.topCardFront;
      FrameLayout topCardFront = ViewBindings.findChildViewById(rootView, id);
      if (topCardFront == null) {
        break missingId;
      }

      // rootView is stored as given, so any View works as root as long as all six frames are found
      // beneath it.
      return new CardDeckLayoutBinding(rootView, animatedCardFront, bottomCard, middleCard,
          topCard, topCardBack, topCardFront);
    }
    // Converts the stored ID into its resource name so the message names the missing frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
