/*
 * Wraps the activity_charades_game_screen layout so callers get typed references to its root and
 * its child views instead of repeated id lookups. Callers either use inflate, which builds the
 * view tree and hands it to bind, or call bind on a tree they already have. bind looks up each
 * required child by id in a fixed order and throws as soon as one is missing. The constructor is
 * private, so every binding instance has all of its fields set. Fields are final, and the class
 * keeps no other state.
 */
package games.tukutuku.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import games.tukutuku.app.R;
import games.tukutuku.app.feature.uicontrols.button.CircularButton;
import games.tukutuku.app.feature.uicontrols.carddeck.CardDeck;
import games.tukutuku.app.feature.uicontrols.charadesscoreboard.CharadesScoreBoard;
import games.tukutuku.app.feature.uicontrols.progressbar.Bar;

/**
 * ViewBinding for the Charades game screen (activity_charades_game_screen.xml).
 */
public final class ActivityCharadesGameScreenBinding implements ViewBinding {

    // ==================== PRIVATE FIELDS ====================

    private final ConstraintLayout rootView;

    // ==================== PUBLIC FIELDS ====================

    public final CircularButton backButton;
    public final Guideline buttonGuideline;
    public final CardDeck cardDeck;
    public final MaterialButton guessedOrStartButton;
    public final TextView hintTextView;
    public final Bar progressBar;
    /**
     * This is the same object as rootView, because bind passes the root view cast to
     * ConstraintLayout for both parameters.
     */
    public final ConstraintLayout root;
    public final CharadesScoreBoard scoreBoard;
    public final MaterialButton skipButton;
    public final Guideline topGuideline;

    // ==================== CONSTRUCTOR ====================

    private ActivityCharadesGameScreenBinding(ConstraintLayout rootView,
                                               CircularButton backButton,
                                               Guideline buttonGuideline,
                                               CardDeck cardDeck,
                                               MaterialButton guessedOrStartButton,
                                               TextView hintTextView,
                                               Bar progressBar,
                                               ConstraintLayout root,
                                               CharadesScoreBoard scoreBoard,
                                               MaterialButton skipButton,
                                               Guideline topGuideline) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.buttonGuideline = buttonGuideline;
        this.cardDeck = cardDeck;
        this.guessedOrStartButton = guessedOrStartButton;
        this.hintTextView = hintTextView;
        this.progressBar = progressBar;
        this.root = root;
        this.scoreBoard = scoreBoard;
        this.skipButton = skipButton;
        this.topGuideline = topGuideline;
    }

    // ==================== PUBLIC API ====================

    /** @return - root ConstraintLayout. */
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root given to bind. When inflate was used, this tree is detached unless
        // attachToParent was true.
        return rootView;
    }

    /**
     * Inflates the layout without attaching to parent.
     * @param inflater - the layout inflater. Nonnull.
     * @return - new ActivityCharadesGameScreenBinding instance. Nonnull.
     */
    public static ActivityCharadesGameScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the inflater has no parent to build layout
        // params from, and the tree is never attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches to parent.
     * @param inflater - the layout inflater. Nonnull.
     * @param parent - optional parent ViewGroup. Nullable.
     * @param attachToParent - whether to attach to parent.
     * @return - new ActivityCharadesGameScreenBinding instance. Nonnull.
     */
    public static ActivityCharadesGameScreenBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent,
                                                             boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it. The false flag stops the
        // inflater from attaching the view itself, so attaching happens only in the step below.
        View root = inflater.inflate(R.layout.activity_charades_game_screen, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a layout missing a view throws after the tree has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Binds the view to this binding class.
     * @param rootView - the root view. Nonnull.
     * @return - new ActivityCharadesGameScreenBinding instance. Nonnull.
     * @throws NullPointerException if any required view is missing.
     */
    public static ActivityCharadesGameScreenBinding bind(View rootView) {
        // Holds the resource id of the view currently being looked up, so after a break it names
        // exactly the view that was missing.
        int id;
        // Each null check breaks out of this labeled block to the throw below. Only a complete set
        // of views reaches the return inside it.
        missingId: {
            // The first missing view in this order is the one reported, and the views after it are
            // not checked.
            id = R.id.backButton;
            CircularButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;

            id = R.id.buttonGuideline;
            Guideline buttonGuideline = ViewBindings.findChildViewById(rootView, id);
            if (buttonGuideline == null) break missingId;

            id = R.id.cardDeck;
            CardDeck cardDeck = ViewBindings.findChildViewById(rootView, id);
            if (cardDeck == null) break missingId;

            id = R.id.guessedOrStartButton;
            MaterialButton guessedOrStartButton = ViewBindings.findChildViewById(rootView, id);
            if (guessedOrStartButton == null) break missingId;

            id = R.id.hintTextView;
            TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
            if (hintTextView == null) break missingId;

            id = R.id.progressBar;
            Bar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            // The root is neither looked up nor null-checked, and id is not updated here. A root
            // that is not a ConstraintLayout fails with ClassCastException rather than the
            // missing-view error.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.scoreBoard;
            CharadesScoreBoard scoreBoard = ViewBindings.findChildViewById(rootView, id);
            if (scoreBoard == null) break missingId;

            id = R.id.skipButton;
            MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) break missingId;

            id = R.id.topGuideline;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) break missingId;

            // rootView is cast a second time for the first parameter, so the rootView and root
            // fields refer to one view.
            return new ActivityCharadesGameScreenBinding(
                    (ConstraintLayout) rootView,
                    backButton,
                    buttonGuideline,
                    cardDeck,
                    guessedOrStartButton,
                    hintTextView,
                    progressBar,
                    root,
                    scoreBoard,
                    skipButton,
                    topGuideline
            );
        }
        // getResourceName turns the saved id into its package:type/entry form for the message. If
        // the resources do not know the id, this call throws its own NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if the layout lacks skipButton, every earlier check passes, and the message
        // ends with skipButton's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
