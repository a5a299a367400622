/*
 * Shows a stack of card frames whose contents come from an adapter: a bottom card, a middle card,
 * a two-faced top card and an extra card used only for the throw animation. Setting the adapter
 * inflates a view holder into each frame and binds positions 0 and 1. uncover() turns the top card
 * face-up with a 3D flip and clears isCovered when the flip ends. throwAway() binds the extra
 * card, asks the adapter to advance, rebinds, then animates the extra card away while the top card
 * snaps back to covered. The sounds made at construction must be freed with discard().
 */
package games.tukutuku.app.feature.uicontrols.carddeck

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.preference.PreferenceManager

import games.tukutuku.app.R
import games.tukutuku.app.core.dpToPx
import games.tukutuku.app.feature.colorpalette.Palette
import games.tukutuku.app.feature.sound.Audio
import games.tukutuku.app.feature.sound.VolumeAssistant

import timber.log.Timber

class CardDeck : FrameLayout {

    /**
     * Every frame's holder is replaced and cards are bound at once. With null, inflateCardFace
     * returns early and the id map is left empty; the safe calls in bindCardData skip their
     * arguments, so nothing is bound and nothing throws.
     */
    var adapter: CardDeckAdapter<CardDeckViewHolder, CardDeckViewHolder>? = null
        set(value) {
            field = value
            inflateFrontsAndBacks()
            bindCardData()
        }
    /**
     * A non-null palette tints all five frames with the same two colours; null leaves the current
     * tints.
     */
    var colorPalette: Palette? = null
        set(value) {
            field = value
            styleView()
        }

    private lateinit var binding: CardDeckViewBinding
    private var flipSound: Audio? = null
    private var throwSound: Audio? = null

    /**
     * The four flip sets below are built once and reused; setupFlipAnimation retargets them for
     * each flip.
     */
    private val flipAnimators = FlipAnimators(this)

    /**
     * Maps a card frame's view id to the holder inflated into it. inflateCardFace fills it and
     * retrieveViewHolder reads it. The capacity of 5 matches the five frames.
     */
    private val idToViewHolder = SparseArray<CardDeckViewHolder>(5)

    /**
     * These hold the pair most recently chosen by setupFlipAnimation and are only read there,
     * after being assigned.
     */
    private lateinit var inAnimatorSet: AnimatorSet
    private lateinit var outAnimatorSet: AnimatorSet
    /**
     * Stays null until the first flip starts, which makes isFlipAnimationRunning false until then.
     */
    private var flipAnimator: AnimatorSet? = null

    private val flipLeftInAnimatorSet = flipAnimators.createFlipLeftInAnimator()
    private val flipLeftOutAnimatorSet = flipAnimators.createFlipLeftOutAnimator()
    private val flipRightInAnimatorSet = flipAnimators.createFlipRightInAnimator()
    private val flipRightOutAnimatorSet = flipAnimators.createFlipRightOutAnimator()

    /**
     * A single throw animator is reused for every throw; animateThrowAway resets its target and
     * listeners each time.
     */
    private var throwAnimator: AnimatorSet = flipAnimators.createThrowAwayFakeCardAnimator(true)

    val isFlipAnimationRunning: Boolean
        get() = flipAnimator?.isRunning ?: false

    val isThrowAnimationRunning: Boolean
        get() = throwAnimator.isRunning

    /**
     * True while the back of the top card faces the viewer. Only setCoveredNow, the end of an
     * uncover flip and state restore change it.
     */
    var isCovered: Boolean = true
        private set
    var uncoverNextCardAutomatically = true

    /**
     * All four constructors call init(), so every creation path inflates the layout, loads sounds
     * and sizes the cards.
     */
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

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * The superclass state is wrapped in a Bundle next to the covered flag, so restore has to
     * unwrap "superState" before handing it on.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle().apply {
            putBoolean("isCovered", isCovered)
            putParcelable("superState", super.onSaveInstanceState())
        }
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            // A Bundle without the key counts as covered.
            isCovered = state.getBoolean("isCovered", true)
            val superState = requireNotNull(state.getParcelable<Parcelable>("superState"))
            // Applies the saved face directly, with no animation, before the cards are rebound.
            setCoveredNow(isCovered)

            // rebind the top and middle cards after the covered state has been restored
            adapter?.rebindCard(
                retrieveViewHolder(binding.topCardFront),
                retrieveViewHolder(binding.topCardBack),
                0
            )
            adapter?.rebindCard(
                null,
                retrieveViewHolder(binding.middleCard),
                1
            )

            // The superclass gets its own saved state, not the wrapping Bundle.
            super.onRestoreInstanceState(superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    private fun inflateView() {
        // Inflating with attachToRoot true makes the card frames children of this deck.
        binding = CardDeckViewBinding(
            LayoutInflater.from(context).inflate(R.layout.card_deck_layout, this, true)
        )
    }

    private fun styleView() {
        val palette = colorPalette ?: return
        binding.bottomCard.tintCardDrawable(
            palette.gameDark,
            palette.gameShadowDark
        )
        binding.middleCard.tintCardDrawable(
            palette.gameDark,
            palette.gameShadowDark
        )
        binding.topCardFront.tintCardDrawable(
            palette.gameDark,
            palette.gameShadowDark
        )
        binding.topCardBack.tintCardDrawable(
            palette.gameDark,
            palette.gameShadowDark
        )
        binding.fakeCard.tintCardDrawable(
            palette.gameDark,
            palette.gameShadowDark
        )
    }

    /**
     * Runs in this order: sounds, layout, styling, card heights, then camera distance. At
     * construction no palette is set yet, so styleView returns early until colorPalette is
     * assigned.
     */
    private fun init() {
        initSfx()
        inflateView()
        styleView()
        // If the deck is already laid out with no layout pending, its height is valid now.
        // Otherwise a one-shot listener waits for the first layout pass.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            spreadCardsVertically(this)
        } else {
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
                    // The listener removes itself first, so later layout passes do not resize the
                    // cards again.
                    view.removeOnLayoutChangeListener(this)
                    spreadCardsVertically(view)
                }

            })
        }
        changeCameraDistance()
    }

    private fun initSfx() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val volumeAssistant = VolumeAssistant(preferences)
        flipSound = Audio(context, R.raw.card_flip, volumeAssistant)
        throwSound = Audio(context, R.raw.card_throw, volumeAssistant)
    }

    /**
     * After this, uncover and throwAway still animate, but the safe calls play no sound.
     */
    fun discard() {
        flipSound?.release()
        flipSound = null
        throwSound?.release()
        throwSound = null
    }

    /**
     * A null adapter returns before the frame is cleared. Otherwise old children are removed
     * first, so a new adapter does not stack views in the frame.
     */
    private fun inflateCardFace(frameLayout: FrameLayout, isFront: Boolean) {
        val cardDeckAdapter = adapter ?: return
        frameLayout.removeAllViews()
        val viewHolder = if (isFront) {
            cardDeckAdapter.getCardTopView(frameLayout)
        } else {
            cardDeckAdapter.getCardBackView(frameLayout)
        }

        // Holders are keyed by frame id, so each frame needs a distinct id.
        idToViewHolder.put(frameLayout.id, viewHolder)
        frameLayout.addView(viewHolder.itemView)
    }

    /**
     * The map is cleared first to drop holders from a previous adapter. The top front and the
     * extra card get front views; the other three get back views.
     */
    private fun inflateFrontsAndBacks() {
        idToViewHolder.clear()
        inflateCardFace(binding.bottomCard, false)
        inflateCardFace(binding.middleCard, false)
        inflateCardFace(binding.topCardBack, false)
        inflateCardFace(binding.topCardFront, true)
        inflateCardFace(binding.fakeCard, true)
    }

    /**
     * Throws IllegalStateException when no holder is registered for the view's id.
     */
    private fun retrieveViewHolder(view: View): CardDeckViewHolder {
        return idToViewHolder.get(view.id)
            ?: throw IllegalStateException("View(id: ${view.id} doesn't have CardDeckViewHolder attached!)")
    }

    /**
     * Example: with a deck height of 500 and a topMargin of 20, bottomMargin is 40 and every card
     * is 460 tall. The bottom card shifts down 40 and the middle card 20, while the top and extra
     * cards stay unshifted. The lower cards' edges therefore show beneath the top card.
     */
    private fun spreadCardsVertically(view: View) {
        val deckHeight = view.height
        val topMargin = view.dpToPx(10f)
        val bottomMargin = 2 * topMargin
        val cardHeight = deckHeight - bottomMargin
        Timber.v("Deck height: $height")
        binding.bottomCard.layoutParams =
            binding.bottomCard.layoutParams.apply { height = cardHeight }
        binding.bottomCard.translationY = bottomMargin.toFloat()
        binding.middleCard.layoutParams =
            binding.middleCard.layoutParams.apply { height = cardHeight }
        binding.middleCard.translationY = topMargin.toFloat()
        binding.topCard.layoutParams = binding.topCard.layoutParams.apply { height = cardHeight }
        binding.fakeCard.layoutParams = binding.fakeCard.layoutParams.apply { height = cardHeight }
    }

    /**
     * A large camera distance keeps the perspective of the rotationY flip mild. Scaling by density
     * gives, for example, 16000 at density 2.0, so the flip looks alike across screens.
     */
    private fun changeCameraDistance() {
        val distance = 8000 * resources.displayMetrics.density
        binding.topCardFront.cameraDistance = distance
        binding.topCardBack.cameraDistance = distance
    }

    /**
     * isCovered turns false only when this flip ends. Until then, a second uncover() is stopped by
     * the running check in animateFlip.
     */
    private fun flipLeftUncover() {
        val animatorSet = setupFlipAnimation(flipLeftOutAnimatorSet, flipLeftInAnimatorSet, false)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            // Android calls onAnimationEnd after a cancel as well, so a cancelled uncover still
            // marks the card uncovered.
            override fun onAnimationEnd(animator: Animator) {
                isCovered = false
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        setFlipAnimatorAndRun(animatorSet)
    }

    private fun flipLeftCover() {
        val animatorSet = setupFlipAnimation(flipLeftOutAnimatorSet, flipLeftInAnimatorSet, true)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                isCovered = true
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        setFlipAnimatorAndRun(animatorSet)
    }

    private fun flipRightUncover() {
        val animatorSet = setupFlipAnimation(flipRightOutAnimatorSet, flipRightInAnimatorSet, false)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                isCovered = false
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        setFlipAnimatorAndRun(animatorSet)
    }

    private fun flipRightCover() {
        val animatorSet = setupFlipAnimation(flipRightOutAnimatorSet, flipRightInAnimatorSet, true)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                isCovered = true
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        setFlipAnimatorAndRun(animatorSet)
    }

    /**
     * With inverse false the back rotates out and the front rotates in (uncovering); true swaps
     * the targets. The shared sets are retargeted, so starting a flip mid-flip would steal the
     * running one's targets; animateFlip guards against that.
     */
    private fun setupFlipAnimation(
        outAnimatorSet: AnimatorSet,
        inAnimatorSet: AnimatorSet,
        inverse: Boolean
    ): AnimatorSet {
        this.outAnimatorSet = outAnimatorSet
        this.inAnimatorSet = inAnimatorSet

        val targetOut: View
        val targetIn: View
        if (!inverse) {
            targetOut = binding.topCardBack
            targetIn = binding.topCardFront
        } else {
            targetOut = binding.topCardFront
            targetIn = binding.topCardBack
        }
        this.outAnimatorSet.setTarget(targetOut)
        this.inAnimatorSet.setTarget(targetIn)


        // A fresh wrapper is made for each flip, so the listeners callers add do not pile up on
        // the shared sets.
        return AnimatorSet()
            .apply { playTogether(this@CardDeck.outAnimatorSet, this@CardDeck.inAnimatorSet) }

    }

    /**
     * The animator is stored before it starts, so isFlipAnimationRunning reports it from the first
     * frame.
     */
    private fun setFlipAnimatorAndRun(animatorSet: AnimatorSet) {
        this.flipAnimator = animatorSet
        animatorSet.start()
    }

    /**
     * Does nothing while a flip runs. true uncovers; false throws the extra card and resets to
     * covered. Only uncover() calls it, always with true.
     */
    private fun animateFlip(toFront: Boolean) {
        if (isFlipAnimationRunning) return

        if (toFront) {
            flipLeftUncover()
        } else {
            animateThrowAway()
            setCoveredNow(true)
        }
    }

    /**
     * Position 0 binds both faces of the top card. Position 1 binds only the middle card's back,
     * with a null front. The bottom card is never bound here.
     */
    private fun bindCardData() {
        adapter?.rebindCard(
            retrieveViewHolder(binding.topCardFront),
            retrieveViewHolder(binding.topCardBack),
            0
        )
        adapter?.rebindCard(
            null,
            retrieveViewHolder(binding.middleCard),
            1
        )
    }

    /**
     * Covered means back alpha 1 at 0°, front alpha 0 at 180°; uncovered mirrors both. Unlike the
     * flips, the flag changes immediately.
     */
    fun setCoveredNow(covered: Boolean) {
        val toAlphaBack: Float
        val toAlphaFront: Float
        if (covered) {
            toAlphaBack = 1f
            toAlphaFront = 0f
        } else {
            toAlphaBack = 0f
            toAlphaFront = 1f
        }
        val toRotationBack: Float
        val toRotationFront: Float
        if (covered) {
            toRotationBack = 0f
            toRotationFront = 180f
        } else {
            toRotationBack = 180f
            toRotationFront = 0f
        }

        binding.topCardBack.alpha = toAlphaBack
        binding.topCardFront.alpha = toAlphaFront

        binding.topCardBack.rotationY = toRotationBack
        binding.topCardFront.rotationY = toRotationFront

        isCovered = covered
    }

    /**
     * Two listeners show the extra card when the throw starts and set it GONE when it ends, so it
     * does not cover the deck afterwards.
     */
    private fun animateThrowAway() {
        throwAnimator.setTarget(binding.fakeCard)
        // The animator is reused, so the previous throw's listeners go before these are added.
        throwAnimator.removeAllListeners()
        throwAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                binding.fakeCard.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        throwAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                binding.fakeCard.visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        throwAnimator.start()
        throwSound?.start()
    }

    /**
     * Does nothing while the top card is already face-up; otherwise plays the flip sound and
     * starts the uncover flip.
     */
    fun uncover() {
        if (isCovered) {
            flipSound?.start()

            animateFlip(true)
        }
    }

    /**
     * Order matters here. The extra card is bound before loadNext() is called, and the top and
     * middle cards are rebound after it. The throw then runs over the deck while the top card
     * snaps back to covered. Nothing happens while the top card is still covered.
     */
    fun throwAway() {
        if (!isCovered) {

            adapter?.rebindCard(
                retrieveViewHolder(binding.fakeCard),
                null,
                FAKE_CARD_INDEX
            )

            adapter?.loadNext()
            bindCardData()

            animateThrowAway()
            setCoveredNow(true)
        }
    }

    companion object {
        /**
         * Passed to rebindCard as the position for the extra card, apart from positions 0 and 1
         * used for the top and middle cards.
         */
        const val FAKE_CARD_INDEX = -2
    }
}
