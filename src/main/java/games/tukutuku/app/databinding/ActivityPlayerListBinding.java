/*
 * Gives typed access to the activity_player_list layout: its root plus the listed children,
 * including three separate CircularButtons and a RecyclerView. inflate builds the hierarchy and
 * passes it to bind, while bind alone can also be used on an existing hierarchy. bind finds each
 * child by id in sequence and throws on the first one it cannot find. Because the constructor is
 * private, every instance holds a full, non-null set of views, all in final fields.
 */
package games.tukutuku.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import games.tukutuku.app.R;
import games.tukutuku.app.feature.uicontrols.button.CircularButton;
import games.tukutuku.app.feature.uicontrols.dialog.DialogArc;

/**
 * ViewBinding for the player list screen (activity_player_list.xml).
 */
public final class ActivityPlayerListBinding implements ViewBinding {

    // ==================== PRIVATE FIELDS ====================

    private final ConstraintLayout rootView;

    // ==================== PUBLIC FIELDS ====================

    public final CircularButton backButton;
    public final DialogArc circle;
    public final CircularButton infoButton;
    public final CircularButton playButton;
    public final RecyclerView playerList;
    public final TextView playerNamesLabel;
    /**
     * This is the root view itself, cast to ConstraintLayout, and it is identical to rootView.
     */
    public final ConstraintLayout root;
    public final TextView subtitleTextView;
    public final TextView titleTextView;

    // ==================== CONSTRUCTOR ====================

    private ActivityPlayerListBinding(ConstraintLayout rootView,
                                       CircularButton backButton,
                                       DialogArc circle,
                                       CircularButton infoButton,
                                       CircularButton playButton,
                                       RecyclerView playerList,
                                       TextView playerNamesLabel,
                                       ConstraintLayout root,
                                       TextView subtitleTextView,
                                       TextView titleTextView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.circle = circle;
        this.infoButton = infoButton;
        this.playButton = playButton;
        this.playerList = playerList;
        this.playerNamesLabel = playerNamesLabel;
        this.root = root;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    // ==================== PUBLIC API ====================

    /** @return - root ConstraintLayout. */
    @Override
    public ConstraintLayout getRoot() {
        // Returns the view handed to bind, which after inflate is attached only if attachToParent
        // was true.
        return rootView;
    }

    /**
     * Inflates the layout without attaching to parent.
     * @param inflater - the layout inflater. Nonnull.
     * @return - new ActivityPlayerListBinding instance. Nonnull.
     */
    public static ActivityPlayerListBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the new tree is standalone.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches to parent.
     * @param inflater - the layout inflater. Nonnull.
     * @param parent - optional parent ViewGroup. Nullable.
     * @param attachToParent - whether to attach to parent.
     * @return - new ActivityPlayerListBinding instance. Nonnull.
     */
    public static ActivityPlayerListBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater is always told not to attach. Any attaching is left to the addView call
        // below, while parent still serves as the source of layout params.
        View root = inflater.inflate(R.layout.activity_player_list, parent, false);
        if (attachToParent) {
            // This step requires a non-null parent whenever attachToParent is true, or it throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind is called even after attaching, so a missing view throws while the tree is already
        // in parent.
        return bind(root);
    }

    /**
     * Binds the view to this binding class.
     * @param rootView - the root view. Nonnull.
     * @return - new ActivityPlayerListBinding instance. Nonnull.
     * @throws NullPointerException if any required view is missing.
     */
    public static ActivityPlayerListBinding bind(View rootView) {
        // Tracks the id of the lookup in progress, which the error path uses to name the absent
        // view.
        int id;
        // A null result at any step breaks out here, bypassing the constructor call and going
        // straight to the throw.
        missingId: {
            // backButton, infoButton and playButton are looked up by different ids, so each must
            // exist on its own.
            id = R.id.backButton;
            CircularButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;

            id = R.id.circle;
            DialogArc circle = ViewBindings.findChildViewById(rootView, id);
            if (circle == null) break missingId;

            id = R.id.infoButton;
            CircularButton infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) break missingId;

            id = R.id.playButton;
            CircularButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) break missingId;

            id = R.id.playerList;
            RecyclerView playerList = ViewBindings.findChildViewById(rootView, id);
            if (playerList == null) break missingId;

            id = R.id.playerNamesLabel;
            TextView playerNamesLabel = ViewBindings.findChildViewById(rootView, id);
            if (playerNamesLabel == null) break missingId;

            // No id is set and no lookup is made for the root. A root of another type fails with
            // ClassCastException, not with the missing-view message.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) break missingId;

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) break missingId;

            // Every view has been found by this point, so no constructor argument is null.
            return new ActivityPlayerListBinding(
                    (ConstraintLayout) rootView,
                    backButton,
                    circle,
                    infoButton,
                    playButton,
                    playerList,
                    playerNamesLabel,
                    root,
                    subtitleTextView,
                    titleTextView
            );
        }
        // Resolves the id left over from the failed lookup into its resource name. For example, a
        // layout without playerList reports playerList.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the name of the first absent view, and views after it are never
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
