/*
 * Binds the activity_main layout to typed fields: the root ConstraintLayout plus its listed
 * children. inflate creates the tree, optionally adds it to a parent, and then delegates to bind.
 * bind resolves each child by id and throws if any one is absent. Because the constructor is
 * private and bind is the only caller, a returned binding never holds a null field.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import games.tukutuku.app.R;
import games.tukutuku.app.feature.uicontrols.MenuArc;

/**
 * ViewBinding for the main screen (activity_main.xml).
 */
public final class ActivityMainBinding implements ViewBinding {

    // ==================== PRIVATE FIELDS ====================

    private final ConstraintLayout rootView;

    // ==================== PUBLIC FIELDS ====================

    public final FloatingActionButton emailButton;
    public final RecyclerView gameList;
    public final FloatingActionButton languageButton;
    public final MenuArc menuArc;
    /**
     * Holds the same reference as rootView, since bind casts the root once for each parameter.
     */
    public final ConstraintLayout root;
    public final FloatingActionButton soundButton;
    public final TextView subtitle;
    public final TextView title;

    // ==================== CONSTRUCTOR ====================

    private ActivityMainBinding(ConstraintLayout rootView,
                                 FloatingActionButton emailButton,
                                 RecyclerView gameList,
                                 FloatingActionButton languageButton,
                                 MenuArc menuArc,
                                 ConstraintLayout root,
                                 FloatingActionButton soundButton,
                                 TextView subtitle,
                                 TextView title) {
        this.rootView = rootView;
        this.emailButton = emailButton;
        this.gameList = gameList;
        this.languageButton = languageButton;
        this.menuArc = menuArc;
        this.root = root;
        this.soundButton = soundButton;
        this.subtitle = subtitle;
        this.title = title;
    }

    // ==================== PUBLIC API ====================

    /** @return - root ConstraintLayout. */
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root view that bind received. Note that the root field holds this same
        // object.
        return rootView;
    }

    /**
     * Inflates the layout without attaching to parent.
     * @param inflater - the layout inflater. Nonnull.
     * @return - new ActivityMainBinding instance. Nonnull.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent, so the returned root has no layout params from a container and
        // is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches to parent.
     * @param inflater - the layout inflater. Nonnull.
     * @param parent - optional parent ViewGroup. Nullable.
     * @param attachToParent - whether to attach to parent.
     * @return - new ActivityMainBinding instance. Nonnull.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // The third argument is fixed at false, so attaching is done only by the explicit addView
        // below. The parent is still passed so the inflater can supply layout params.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        // Binding happens after attaching, so a bind failure leaves the tree already inside
        // parent.
        return bind(root);
    }

    /**
     * Binds the view to this binding class.
     * @param rootView - the root view. Nonnull.
     * @return - new ActivityMainBinding instance. Nonnull.
     * @throws NullPointerException if any required view is missing.
     */
    public static ActivityMainBinding bind(View rootView) {
        // Updated before every lookup, so the throw at the end can name whichever view was not
        // found.
        int id;
        // Any break from this block skips the return and falls through to the exception.
        missingId: {
            // Views are checked in this fixed order, and the first absent one stops the search.
            id = R.id.emailButton;
            FloatingActionButton emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) break missingId;

            id = R.id.gameList;
            RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
            if (gameList == null) break missingId;

            id = R.id.languageButton;
            FloatingActionButton languageButton = ViewBindings.findChildViewById(rootView, id);
            if (languageButton == null) break missingId;

            id = R.id.menuArc;
            MenuArc menuArc = ViewBindings.findChildViewById(rootView, id);
            if (menuArc == null) break missingId;

            // This cast is not a lookup and does not set id. A non-ConstraintLayout root raises
            // ClassCastException instead of the missing-view exception.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.soundButton;
            FloatingActionButton soundButton = ViewBindings.findChildViewById(rootView, id);
            if (soundButton == null) break missingId;

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            // This is reached only after every lookup above has returned non-null.
            return new ActivityMainBinding(
                    (ConstraintLayout) rootView,
                    emailButton,
                    gameList,
                    languageButton,
                    menuArc,
                    root,
                    soundButton,
                    subtitle,
                    title
            );
        }
        // Converts the remembered id into its full resource name. For example, a missing subtitle
        // yields a name ending in subtitle.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException whose message carries that resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
