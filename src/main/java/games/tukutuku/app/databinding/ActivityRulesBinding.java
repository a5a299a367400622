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
import games.tukutuku.app.feature.uicontrols.dialog.DialogArc;

/**
 * ViewBinding for the rules screen (activity_rules.xml).
 */
public final class ActivityRulesBinding implements ViewBinding {

    // ==================== PRIVATE FIELDS ====================

    private final ConstraintLayout rootView;

    // ==================== PUBLIC FIELDS ====================

    public final CircularButton backButton;
    public final DialogArc circle;
    public final TextView headerTextView;
    /**
     * The same object as rootView.
     */
    public final ConstraintLayout root;
    public final TextView rulesTextView;
    public final TextView subtitleTextView;
    public final TextView titleTextView;

    // ==================== CONSTRUCTOR ====================

    private ActivityRulesBinding(ConstraintLayout rootView,
                                  CircularButton backButton,
                                  DialogArc circle,
                                  TextView headerTextView,
                                  ConstraintLayout root,
                                  TextView rulesTextView,
                                  TextView subtitleTextView,
                                  TextView titleTextView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.circle = circle;
        this.headerTextView = headerTextView;
        this.root = root;
        this.rulesTextView = rulesTextView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    // ==================== PUBLIC API ====================

    /** @return - root ConstraintLayout. */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without attaching to parent.
     * @param inflater - the layout inflater. Nonnull.
     * @return - new ActivityRulesBinding instance. Nonnull.
     */
    public static ActivityRulesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches to parent.
     * @param inflater - the layout inflater. Nonnull.
     * @param parent - optional parent ViewGroup. Nullable.
     * @param attachToParent - whether to attach to parent.
     * @return - new ActivityRulesBinding instance. Nonnull.
     */
    public static ActivityRulesBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent,
                                               boolean attachToParent) {
        // Never attaches through inflate: with attachToRoot true it would return the parent, and
        // bind needs the layout root. parent is used only for layout params.
        View root = inflater.inflate(R.layout.activity_rules, parent, false);
        // When true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view to this binding class.
     * @param rootView - the root view. Nonnull.
     * @return - new ActivityRulesBinding instance. Nonnull.
     * @throws NullPointerException if any required view is missing.
     */
    public static ActivityRulesBinding bind(View rootView) {
        // Keeps the id of the latest lookup so the error below reports exactly which view was
        // missing.
        int id;
        // A missing view breaks out of this block; only when all lookups succeed is the binding
        // built and returned.
        missingId: {
            id = R.id.backButton;
            CircularButton backButton = ViewBindings.findChildViewById(rootView, id);
            // Lookups happen in field order and stop at the first null.
            if (backButton == null) break missingId;

            id = R.id.circle;
            DialogArc circle = ViewBindings.findChildViewById(rootView, id);
            if (circle == null) break missingId;

            id = R.id.headerTextView;
            TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerTextView == null) break missingId;

            // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.rulesTextView;
            TextView rulesTextView = ViewBindings.findChildViewById(rootView, id);
            if (rulesTextView == null) break missingId;

            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) break missingId;

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) break missingId;

            return new ActivityRulesBinding(
                    (ConstraintLayout) rootView,
                    backButton,
                    circle,
                    headerTextView,
                    root,
                    rulesTextView,
                    subtitleTextView,
                    titleTextView
            );
        }
        // Converts the id to its resource name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
