/*
 * A two-player scoreboard view that splits its width between a left and a right panel by each
 * side's share of the total score, and moves a bouncing indicator over the current player's icon.
 * Setters on the scores, colors and current player push each change into the inflated layout
 * through the update helpers. Panel widths come from measured child sizes, so the first layout
 * pass runs one full refresh and starts an endless bounce, which is cancelled on detach. Non-zero
 * score changes end by starting a ChangeBounds transition, so the panels resize with an animation.
 */
package games.tukutuku.app.feature.uicontrols.charadesscoreboard

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import games.tukutuku.app.R
import games.tukutuku.app.core.dpToPx
import games.tukutuku.app.core.floatAnimatorOf
import games.tukutuku.app.core.inflate
import games.tukutuku.app.core.repeat
import games.tukutuku.app.core.withAlpha
import games.tukutuku.app.core.withInterpolator
import games.tukutuku.app.core.withRepeatMode
import games.tukutuku.app.databinding.CharadesScoreboardLayoutBinding
import kotlin.math.roundToInt

class CharadesScoreBoard : ConstraintLayout {

    enum class Player {
        Left, Right
    }

    /**
     * Assigned in each constructor body, which Kotlin runs after the init block, so init may only
     * register code that reads binding later.
     */
    private lateinit var binding: CharadesScoreboardLayoutBinding

    /**
     * All four constructors inflate the same layout, attached to this board, and bind to it.
     */
    constructor(context: Context)
            : super(context) {
        binding = CharadesScoreboardLayoutBinding
            .bind(this.inflate(R.layout.charades_scoreboard_layout, this, true))
    }

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {
        binding = CharadesScoreboardLayoutBinding
            .bind(this.inflate(R.layout.charades_scoreboard_layout, this, true))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        binding = CharadesScoreboardLayoutBinding
            .bind(this.inflate(R.layout.charades_scoreboard_layout, this, true))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = CharadesScoreboardLayoutBinding
            .bind(this.inflate(R.layout.charades_scoreboard_layout, this, true))
    }

    /**
     * Initializers store the field without calling the setter, so updateColors first runs when a
     * color property is assigned.
     */
    var accentColor: Int = Color.rgb(6, 57, 88)
        set(value) {
            field = value
            updateColors()
        }

    var leftPlayerColor: Int = Color.rgb(114, 255, 217)
        set(value) {
            field = value
            updateColors()
        }

    var rightPlayerColor: Int = Color.rgb(255, 244, 114)
        set(value) {
            field = value
            updateColors()
        }

    /**
     * Each assignment retints the indicator and slides it to the chosen player's icon.
     */
    var currentPlayer: Player = Player.Left
        set(value) {
            field = value
            updateIndicator()
        }

    /**
     * Each assignment recomputes both panel widths and rewrites both labels.
     */
    var leftScore = 0
        set(value) {
            field = value
            updateScore()
            updateLabels()
        }

    var rightScore = 0
        set(value) {
            field = value
            updateScore()
            updateLabels()
        }

    /**
     * A panel's floor width is its score label and icon widths plus 16dp. These are measured
     * widths, so they read zero before the first layout.
     */
    private val minLeftWidth: Int get() = dpToPx(16f) +
            binding.leftScore.width + binding.leftIcon.width

    private val minRightWidth: Int get() = dpToPx(16f) +
            binding.rightScore.width + binding.rightIcon.width

    /**
     * The space left after both floors and another 16dp, which is divided by score share. Example:
     * a 1000px board, floors of 200 each and 16dp = 40px gives 560.
     */
    private val shareableWidth: Int get() = width - minLeftWidth - minRightWidth - dpToPx(16f)

    private var jumpAnimator: Animator? = null

    init {
        setBackgroundColor(Color.BLACK.withAlpha(0.1f))
        // Lay out scores and indicator once the first layout pass gives real sizes
        addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Removing the listener first makes this refresh run only on the first layout
                // change.
                v.removeOnLayoutChangeListener(this)
                updateScore()
                updateLabels()
                updateIndicator()
                startBounceAnimation()
            }
        })
    }

    private fun updateScore() {
        // With no points, each panel gets its floor plus half the shareable space: 560 gives 280
        // each. This branch starts no transition.
        if (leftScore + rightScore == 0) {
            val leftWidth = (minLeftWidth + shareableWidth * 0.5f).roundToInt()
            val rightWidth = (minRightWidth + shareableWidth * 0.5f).roundToInt()

            with (binding.leftLayout) {
                val params = this.layoutParams as ConstraintLayout.LayoutParams
                params.width = leftWidth
                binding.leftLayout.layoutParams = params
            }

            with (binding.rightLayout) {
                val params = this.layoutParams as ConstraintLayout.LayoutParams
                params.width = rightWidth
                binding.rightLayout.layoutParams = params
            }
            updateIndicatorForWidth(leftWidth, rightWidth)
            return
        }

        // Proportional split: scores 3 and 1 with 560 shareable give the left panel floor + 420
        // and the right panel floor + 140. A side with zero points gets exactly its floor.
        val leftWidth = if (leftScore == 0) minLeftWidth
                                        else (minLeftWidth + leftScore.toFloat() / (leftScore + rightScore) * shareableWidth).roundToInt()
        val rightWidth = if (rightScore == 0) minRightWidth
                            else (minRightWidth + rightScore.toFloat() / (leftScore + rightScore) * shareableWidth).roundToInt()

        with (binding.leftLayout) {
            val params = this.layoutParams as ConstraintLayout.LayoutParams
            params.width = leftWidth
            binding.leftLayout.layoutParams = params
        }

        with (binding.rightLayout) {
            val params = this.layoutParams as ConstraintLayout.LayoutParams
            params.width = rightWidth
            binding.rightLayout.layoutParams = params
        }

        // The new widths are passed in because the views still report their old widths until the
        // next layout.
        updateIndicatorForWidth(leftWidth, rightWidth)
        // Called after the new params are set, so the panels animate from their current bounds to
        // the new widths on the next layout.
        TransitionManager.beginDelayedTransition(this, ChangeBounds())
    }

    private fun updateLabels() {
        binding.leftScore.text = leftScore.toString()
        binding.rightScore.text = rightScore.toString()
    }

    private fun updateColors() {
        binding.leftScore.setTextColor(accentColor)
        binding.rightScore.setTextColor(accentColor)
        binding.leftIcon.imageTintList = ColorStateList.valueOf(accentColor)
        binding.rightIcon.imageTintList = ColorStateList.valueOf(accentColor)

        binding.leftTrail.backgroundTintList = ColorStateList.valueOf(leftPlayerColor)
        binding.rightTrail.backgroundTintList = ColorStateList.valueOf(rightPlayerColor)
        tintCurrentPlayer()
    }

    /**
     * Reads the panels' current widths, so the target matches the laid-out state rather than
     * pending params.
     */
    private fun updateIndicator() {
        tintCurrentPlayer()

        val indicatorCenter = binding.playerIndicatorLayout.width * 0.5f
        // Left targets the left panel's right edge minus half the left icon. Right targets the
        // right panel's left edge (board width minus its width) plus half the right icon.
        val newX = when (currentPlayer) {
            Player.Left -> binding.leftLayout.width - binding.leftIcon.width * 0.5f
            Player.Right -> width - binding.rightLayout.width + binding.rightIcon.width * 0.5f
        }
        // Subtracting half the indicator width centres it on the target: panel 500, icon 40 and
        // indicator 60 give x 480 and translation 450.
        val newTranslationX = newX - indicatorCenter
        binding.playerIndicatorLayout.animate()
            .translationX(newTranslationX)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }

    /**
     * The same placement as updateIndicator, but computed from widths that are not yet laid out.
     */
    private fun updateIndicatorForWidth(leftWidth: Int, rightWidth: Int) {
        val indicatorCenter = binding.playerIndicatorLayout.width * 0.5f
        val newX = when (currentPlayer) {
            Player.Left -> leftWidth - binding.leftIcon.width * 0.5f
            Player.Right -> width - rightWidth + binding.rightIcon.width * 0.5f
        }
        val newTranslationX = newX - indicatorCenter
        binding.playerIndicatorLayout.animate()
            .translationX(newTranslationX)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }

    /**
     * Moves the indicator's y between its top and half its height above that, reversing every
     * 900ms without end.
     */
    private fun startBounceAnimation() {
        val y1 = binding.playerIndicatorLayout.top.toFloat()
        val y2 = y1 - binding.playerIndicatorLayout.height * 0.5f
        // Kept in a field so onDetachedFromWindow can cancel it.
        jumpAnimator = binding.playerIndicatorLayout.floatAnimatorOf("y", y1, y2)
            .withRepeatMode(ValueAnimator.REVERSE)
            .repeat(ValueAnimator.INFINITE)
            .setDuration(900)
            .withInterpolator(LinearInterpolator())

        jumpAnimator?.start()
    }

    /**
     * The bounce never ends by itself, so it is cancelled when the board leaves its window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        jumpAnimator?.cancel()
    }

    /**
     * Toggles between the two players; the currentPlayer setter then moves and retints the
     * indicator.
     */
    fun changePlayer() {
        currentPlayer = when(currentPlayer) {
            Player.Left -> Player.Right
            Player.Right -> Player.Left
        }
    }

    /**
     * Called from both updateColors and updateIndicator, so the indicator matches the current
     * player after either a color change or a turn change.
     */
    private fun tintCurrentPlayer() {
        val newColor = when (currentPlayer) {
            Player.Left -> leftPlayerColor
            Player.Right -> rightPlayerColor
        }
        binding.playerIndicator.imageTintList = ColorStateList.valueOf(newColor)
    }
}
