/*
 * Keeps a private copy of the players and turns it into one token per player, placed on a zigzag
 * track over a background image. Token positions depend on the view's size, so tokens are rebuilt
 * once after the first layout and again on each update. updatePlayer chooses between a full
 * rebuild and animating a single token one cell forward. Tokens are drawn in dispatchDraw after
 * the background child, so they sit on top of it.
 */
package games.tukutuku.app.feature.uicontrols.playerboard

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import games.tukutuku.app.R
import games.tukutuku.app.core.dpToPx
import games.tukutuku.app.core.initial
import games.tukutuku.app.core.manipulateColor
import games.tukutuku.app.screens.seconds.SecondsViewModel.Player
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Board view that draws its background and the players' tokens,
 * animating a token when its player moves one step forward.
 */
class TukuTukuBoard : FrameLayout {


    private var players = emptyList<Player>()
    private lateinit var imageView: ImageView
    /**
     * Keyed by player number; the insertion order is also the drawing order.
     */
    private var playersTokens = LinkedHashMap<Int, PlayerTokenDrawable>()


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    fun init() {

        imageView = ImageView(context)
        addView(imageView)
        // addView has already given the child default FrameLayout parameters, so they can be cast
        // and resized to fill the board.
        val params = imageView.layoutParams as LayoutParams
        params.width = LayoutParams.MATCH_PARENT
        params.height = LayoutParams.MATCH_PARENT
        imageView.layoutParams = params

        this.imageView.setImageResource(R.drawable.ic_board_background)

        addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // This listener runs only once: the first layout supplies the width and height,
                // and any tokens built before then have zero radius and position.
                view.removeOnLayoutChangeListener(this)

                playersTokens = generatePlayerDrawables(players)
            }
        })
    }

    fun moveForward(playerNumber: Int) {
        val playerTokenDrawable = playersTokens.get(playerNumber)
        // Player numbers are 1-based and must match positions in the stored list.
        val player = players[playerNumber - 1]
        ValueAnimator().apply {
            // A cell's x is 6.25% of the width plus 7/64 of the width per step, and rows alternate
            // between a quarter and three quarters of the height. At width 640 and height 200,
            // score 3 sits at x 180, y 50, and score 4 sits at x 250, y 150.
            val startValue = (width * 0.0625f + (player.score - 1) * width * (7 / 64f)).toInt()
            val startY = (height * 0.25f + ((player.score - 1) % 2) * (height * 0.5f))
            val endValue = (width * 0.0625f + (player.score * width * (7 / 64f))).toInt()
            val endY = (height * 0.25f + (player.score % 2) * (height * 0.5f))
            // The stored score is advanced at once, so an update during the move sees it.
            player.score++

            setIntValues(startValue, endValue)
            duration = 1000 // milliseconds

            this.addUpdateListener { animator ->
                val animatedFraction =
                    (animator.animatedValue as Int - startValue) * 1f / (endValue - startValue)
                playerTokenDrawable?.x = animator.animatedValue as Int * 1f
                playerTokenDrawable?.y = startY + (animatedFraction * (endY - startY))

                invalidate()
            }
            this.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        // All tokens are rebuilt, so stacking on both the old and the new cell is
                        // recomputed.
                        playersTokens = generatePlayerDrawables(players)

                        invalidate()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {

                    }
                }
            )

            start()
        }
    }

    /**
     * The radius is 6.25% of the width, the same as the first cell's x, so a score-1 token touches
     * the left edge; each shadow sits 3 dp below its token.
     */
    private fun generatePlayerDrawables(players: List<Player>): LinkedHashMap<Int, PlayerTokenDrawable> {
        val offset = dpToPx(3f)
        val radius = width * 0.0625f
        val playersTokens = LinkedHashMap<Int, PlayerTokenDrawable>()

        // Players with the same score share a cell, and each later one in the group is lifted by
        // one more stackOffset. Four players sharing a cell use 6 dp steps (7 minus 1.04 rounded),
        // and the last of them is drawn on top.
        players.groupBy { it.score }
            .forEach { entry ->
                // Vertical spacing between tokens stacked on the same cell, smaller when more tokens share it
                val stackOffset =
                    dpToPx(7f - (entry.value.size * 0.26).roundToInt())
                entry.value.forEachIndexed { index, player ->
                    playersTokens[player.number] = PlayerTokenDrawable(
                        parent = this,
                        x = width * 0.0625f + ((player.score - 1) * width * (7 / 64f)),
                        y = (height * 0.25f + ((player.score - 1) % 2) * (height * 0.5f)) - (index * stackOffset),
                        radius = radius,
                        tokenColor = player.color,
                        shadowColor = player.color.manipulateColor(0.5f),
                        shadowYOffset = offset,
                        bitmap = null,
                        initial = player.name.initial
                    )
                }
            }

        return playersTokens

    }

    private fun drawPlayerTokens(canvas: Canvas) {
        playersTokens.forEach { entry ->
            entry.value.draw(canvas)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        if (playersTokens.isNotEmpty()) {
            drawPlayerTokens(canvas)
        }
    }

    fun updatePlayer(players: List<Player>) {
        val changedPlayers = mutableListOf<Player>()

        players.forEach { updatedPlayer ->
            if (this.players.isEmpty() || updatedPlayer.score != this.players[updatedPlayer.number - 1].score) {
                changedPlayers.add(updatedPlayer)
            }
        }

        // Only a single score going one step up animates; no change, several changes or a reset
        // rebuild all tokens at once without animation.
        if (this.players.isNotEmpty() && changedPlayers.size == 1 && changedPlayers[0].score == this.players[changedPlayers[0].number - 1].score + 1) {
            moveForward(changedPlayers[0].number)
        } else {
            // Copies are stored, so the score increment in moveForward never touches the caller's
            // objects.
            this.players = players.map { it.copy() }
            this.playersTokens = generatePlayerDrawables(this.players)
            invalidate()
        }

        Timber.v("Players : $players")
    }
}
