/*
 * Maps the activity_seconds_game_screen layout onto typed fields: the root ConstraintLayout plus
 * seven looked-up children. inflate creates and optionally attaches the tree, then calls bind.
 * bind searches for each child by id and throws on the first one missing. The private constructor
 * means only bind creates instances, so every field of a returned binding is non-null and final.
 */
package games.tukutuku.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import games.tukutuku.app.R;
import games.tukutuku.app.feature.uicontrols.button.CircularButton;
import games.tukutuku.app.feature.uicontrols.carddeck.CardDeck;
import games.tukutuku.app.feature.uicontrols.playerboard.TukuTukuBoard;
import games.tukutuku.app.feature.uicontrols.progressbar.Bar;

/**
 * ViewBinding for the Seconds game screen (activity_seconds_game_screen.xml).
 */
public final class ActivitySecondsGameScreenBinding implements ViewBinding {

    // ==================== PRIVATE FIELDS ====================

    private final ConstraintLayout rootView;

    // ==================== PUBLIC FIELDS ====================

    public final CircularButton actionButton;
    public final CircularButton backButton;
    public final CardDeck cardDeck;
    public final TextView nextQuestionTextView;
    public final TukuTukuBoard playersBoard;
    public final Bar progressBar;
    /**
     * Refers to the same object as rootView, because the root is cast once for each of the two
     * parameters.
     */
    public final ConstraintLayout root;
    public final CircularButton skipButton;

    // ==================== CONSTRUCTOR ====================

    private ActivitySecondsGameScreenBinding(ConstraintLayout rootView,
                                              CircularButton actionButton,
                                              CircularButton backButton,
                                              CardDeck cardDeck,
                                              TextView nextQuestionTextView,
                                              TukuTukuBoard playersBoard,
                                              Bar progressBar,
                                              ConstraintLayout root,
                                              CircularButton skipButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.cardDeck = cardDeck;
        this.nextQuestionTextView = nextQuestionTextView;
        this.playersBoard = playersBoard;
        this.progressBar = progressBar;
        this.root = root;
        this.skipButton = skipButton;
    }

    // ==================== PUBLIC API ====================

    /** @return - root ConstraintLayout. */
    @Override
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, which is the same reference kept in root.
        return rootView;
    }

    /**
     * Inflates the layout without attaching to parent.
     * @param inflater - the layout inflater. Nonnull.
     * @return - new ActivitySecondsGameScreenBinding instance. Nonnull.
     */
    public static ActivitySecondsGameScreenBinding inflate(LayoutInflater inflater) {
        // Inflates without a container, so the tree has no parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches to parent.
     * @param inflater - the layout inflater. Nonnull.
     * @param parent - optional parent ViewGroup. Nullable.
     * @param attachToParent - whether to attach to parent.
     * @return - new ActivitySecondsGameScreenBinding instance. Nonnull.
     */
    public static ActivitySecondsGameScreenBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent,
                                                           boolean attachToParent) {
        // The inflater never attaches the view because the flag passed is always false. parent is
        // passed only so layout params can be derived, and attaching is done below if asked.
        View root = inflater.inflate(R.layout.activity_seconds_game_screen, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this line throws NullPointerException.
            parent.addView(root);
        }
        // Attaching happens first, so a bind failure leaves the view already added to parent.
        return bind(root);
    }

    /**
     * Binds the view to this binding class.
     * @param rootView - the root view. Nonnull.
     * @return - new ActivitySecondsGameScreenBinding instance. Nonnull.
     * @throws NullPointerException if any required view is missing.
     */
    public static ActivitySecondsGameScreenBinding bind(View rootView) {
        // Set just before each lookup, so after a failed lookup it still names the view that was
        // not found.
        int id;
        // Leaving this block by break jumps past the return to the exception at the end.
        missingId: {
            // Lookups stop at the first missing id, so at most one missing view is ever reported.
            id = R.id.actionButton;
            CircularButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;

            id = R.id.backButton;
            CircularButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;

            id = R.id.cardDeck;
            CardDeck cardDeck = ViewBindings.findChildViewById(rootView, id);
            if (cardDeck == null) break missingId;

            id = R.id.nextQuestionTextView;
            TextView nextQuestionTextView = ViewBindings.findChildViewById(rootView, id);
            if (nextQuestionTextView == null) break missingId;

            id = R.id.playersBoard;
            TukuTukuBoard playersBoard = ViewBindings.findChildViewById(rootView, id);
            if (playersBoard == null) break missingId;

            id = R.id.progressBar;
            Bar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            // The root is cast, not searched for, and id keeps the progressBar value. A root of
            // the wrong type throws ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.skipButton;
            CircularButton skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) break missingId;

            // This is reached only when skipButton, the last lookup, was also found.
            return new ActivitySecondsGameScreenBinding(
                    (ConstraintLayout) rootView,
                    actionButton,
                    backButton,
                    cardDeck,
                    nextQuestionTextView,
                    playersBoard,
                    progressBar,
                    root,
                    skipButton
            );
        }
        // Turns the id from the failed lookup into its resource name. For example, a missing
        // actionButton is reported by its full actionButton name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed text followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
