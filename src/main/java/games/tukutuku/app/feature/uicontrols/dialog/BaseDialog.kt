/*
 * Shows a modal, non-cancelable message dialog with a title, a message and up to three buttons,
 * colored from a Palette. newInstance packs every setting into the fragment's arguments Bundle.
 * onCreateDialog inflates the layout, and initView reads that Bundle back to fill, remove and
 * color the views. The click callbacks are plain properties set by the caller. They live only on
 * this instance and are not part of the arguments.
 */
package games.tukutuku.app.feature.uicontrols.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import games.tukutuku.app.R
import games.tukutuku.app.core.BaseActivity
import games.tukutuku.app.feature.colorpalette.Palette
import games.tukutuku.app.feature.uicontrols.button.applyBackgroundColor
import games.tukutuku.app.feature.uicontrols.button.applyTextColor

class BaseDialog : DialogFragment() {
    /**
     * Each callback defaults to a no-op, so a button whose callback was never assigned still plays
     * the tap and dismisses the dialog.
     */
    var onPositiveButtonClick: (Unit) -> Unit = {}
    var onNegativeButtonClick: (Unit) -> Unit = {}
    var onNeutralButtonClick: (Unit) -> Unit = {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateDialog has produced the dialog, so the window exists here and
        // gets the enter and exit animation style.
        dialog?.window?.attributes?.windowAnimations = R.style.BaseDialogAnimation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Together with setCancelable(false) below, back presses and outside touches do not close
        // the dialog. Only the three buttons dismiss it.
        isCancelable = false

        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_background, null, false)
        initView(view)

        return MaterialAlertDialogBuilder(requireContext(), R.style.DialogOverlay)
            .setView(view)
            .setCancelable(false)
            .create()
    }

    override fun onResume() {
        super.onResume()

        dialog?.window?.let { window ->
            val params: WindowManager.LayoutParams = window.attributes
            window.attributes = params
        }
    }

    private fun initView(view: View) {
        val arc = view.findViewById<DialogArc>(R.id.arc)
        val negativeButton = view.findViewById<MaterialButton>(R.id.negativeButton)
        val neutralButton = view.findViewById<MaterialButton>(R.id.neutralButton)
        val positiveButton = view.findViewById<MaterialButton>(R.id.positiveButton)
        val titleView = view.findViewById<TextView>(R.id.title)
        val messageView = view.findViewById<TextView>(R.id.message)
        val buttonLayout = view.findViewById<LinearLayout>(R.id.buttonLayout)

        // Every button runs the same sequence: feedback through tap, then the caller's callback,
        // then dismiss.
        neutralButton.setOnClickListener {
            tap()
            onNeutralButtonClick.invoke(Unit)
            dismiss()
        }
        negativeButton.setOnClickListener {
            tap()
            onNegativeButtonClick.invoke(Unit)
            dismiss()
        }
        positiveButton.setOnClickListener {
            tap()
            onPositiveButtonClick.invoke(Unit)
            dismiss()
        }

        // With no arguments, nothing is filled, removed or colored, and the layout's defaults stay
        // as they are.
        arguments?.let { args ->
            setText(titleView, args, KEY_TITLE)
            setText(messageView, args, KEY_MESSAGE)
            // A button without a resource id is removed from its parent. For example, passing only
            // positiveButtonText removes the negative and neutral buttons.
            setTextOrRemoveSelfFromParent(negativeButton, args, KEY_NEGATIVE_BUTTON_TEXT)
            setTextOrRemoveSelfFromParent(neutralButton, args, KEY_NEUTRAL_BUTTON_TEXT)
            setTextOrRemoveSelfFromParent(positiveButton, args, KEY_POSITIVE_BUTTON_TEXT)
            // This must run after the removals above, because it counts the children that remain.
            constrainWidthIfSingleChild(buttonLayout, view)

            (arguments?.getSerializable(KEY_PALETTE) as? Palette)?.let { palette ->
                view.setBackgroundColor(palette.gameLight)
                arc.setColor(palette.gameDark)

                titleView.setTextColor(palette.universalLightGray)
                messageView.setTextColor(palette.universalLightGray)

                negativeButton.applyTextColor(palette.gameDark)
                neutralButton.applyTextColor(palette.gameDark)
                positiveButton.applyTextColor(palette.gameDark)

                // The universal interactive background is applied only when the flag was stored as
                // true. Otherwise the neutral button keeps its layout background.
                args.getBoolean(KEY_HAS_UNIVERSAL_NEUTRAL).takeIf(true::equals)?.let {
                    neutralButton.applyBackgroundColor(palette.universalInteractive)
                }
            }
        }
    }

    private fun constrainWidthIfSingleChild(
        buttonLayout: LinearLayout,
        view: View,
    ) {
        // With one button left, the button row is re-constrained to wrap its content instead of
        // using its layout width. With two or three buttons, the row is left as inflated.
        if (buttonLayout.childCount == 1) {
            (view as? ConstraintLayout)?.let {
                ConstraintSet().run {
                    clone(it)
                    constrainWidth(R.id.buttonLayout, ConstraintSet.WRAP_CONTENT)
                    applyTo(it)
                }
            }
        }
    }

    /**
     * Delegates feedback to the host when it is a BaseActivity and does nothing otherwise.
     * requireActivity throws if the fragment is not attached.
     */
    fun tap() {
        (requireActivity() as? BaseActivity)?.tap()
    }

    private fun setText(
        view: TextView,
        args: Bundle,
        key: String,
    ) {
        // Bundle getters return null or 0 on a type mismatch, so text stored under the key is
        // tried first and a resource id is the fallback. Neither (id 0) leaves the view as it is.
        val charSequence = args.getCharSequence(key)

        if (charSequence != null) view.text = charSequence
        else if (args.getInt(key) != 0) view.setText(args.getInt(key))
    }

    private fun setTextOrRemoveSelfFromParent(
        view: Button,
        args: Bundle,
        key: String,
    ) {
        // getInt yields 0 both when the key is absent and when it holds a non-int value, so either
        // case removes the button.
        val stringResId = args.getInt(key)
        if (stringResId == 0) {
            (view.parent as? ViewGroup)?.let {
                it.removeView(view)
            }
        } else view.setText(stringResId)
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_NEGATIVE_BUTTON_TEXT = "negativeButtonText"
        private const val KEY_NEUTRAL_BUTTON_TEXT = "buttonText"
        private const val KEY_POSITIVE_BUTTON_TEXT = "positiveButtonText"
        private const val KEY_HAS_UNIVERSAL_NEUTRAL = "hasUniversalNeutral"
        private const val KEY_PALETTE = "palette"

        /**
         * Only palette is required. Text parameters left null are not written to the Bundle, which
         * is how the dialog later tells missing buttons apart.
         */
        fun newInstance(
            palette: Palette,
            @StringRes titleRes: Int? = null,
            @StringRes messageRes: Int? = null,
            titleText: CharSequence? = null,
            messageText: CharSequence? = null,
            @StringRes negativeButtonText: Int? = null,
            @StringRes neutralButtonText: Int? = null,
            @StringRes positiveButtonText: Int? = null,
            hasUniversalNeutral: Boolean = false,
        ): BaseDialog = BaseDialog().apply {
            arguments = bundleArguments(
                palette,
                titleRes,
                messageRes,
                titleText,
                messageText,
                negativeButtonText,
                neutralButtonText,
                positiveButtonText,
                hasUniversalNeutral,
            )
        }

        private fun bundleArguments(
            palette: Palette,
            @StringRes titleRes: Int?,
            @StringRes messageRes: Int?,
            titleText: CharSequence?,
            messageText: CharSequence?,
            @StringRes negativeButtonText: Int?,
            @StringRes neutralButtonText: Int?,
            @StringRes positiveButtonText: Int?,
            hasUniversalNeutral: Boolean,
        ) = Bundle().apply {
            putSerializable(KEY_PALETTE, palette)
            // Title and message each share one key between the resource id and the text. When both
            // are given, putCharSequence runs second and replaces the int, so the text wins.
            titleRes?.let { putInt(KEY_TITLE, it) }
            titleText?.let { putCharSequence(KEY_TITLE, it) }
            messageRes?.let { putInt(KEY_MESSAGE, it) }
            messageText?.let { putCharSequence(KEY_MESSAGE, it) }
            negativeButtonText?.let { putInt(KEY_NEGATIVE_BUTTON_TEXT, it) }
            neutralButtonText?.let { putInt(KEY_NEUTRAL_BUTTON_TEXT, it) }
            positiveButtonText?.let { putInt(KEY_POSITIVE_BUTTON_TEXT, it) }
            // The flag is always written, even when false, so the getBoolean read in initView sees
            // an explicit value.
            putBoolean(KEY_HAS_UNIVERSAL_NEUTRAL, hasUniversalNeutral)
        }
    }
}
