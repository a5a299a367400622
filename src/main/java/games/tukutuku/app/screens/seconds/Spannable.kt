/*
 * Builds styled text for the seconds game by formatting a string resource with a player's name and
 * colouring that name in the player's colour. The two functions differ only in how they locate the
 * name within the formatted text.
 */
package games.tukutuku.app.screens.seconds

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import games.tukutuku.app.R

fun Context.createPlayerWonSpannable(player: SecondsViewModel.Player): Spannable {
    val wonText = getString(
        R.string.game_finished_dialog_message_formatted,
        player.name,
    )
    // The span starts at the first place the name occurs in the formatted text, e.g. "Ana" in "Ana
    // won!" gives 0 to 3.
    val offset = wonText.indexOf(player.name)
    return SpannableString(wonText).apply {
        setSpan(
            ForegroundColorSpan(player.color),
            offset,
            offset + player.name.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}

fun Context.createQuestionGoesToSpannable(player: SecondsViewModel.Player): Spannable {
    val questionGoesToText = getString(
        R.string.seconds_question_goes_to_formatted,
        player.name,
    )
    return SpannableString(questionGoesToText).apply {
        // This colours the last name-length characters, so it depends on the name ending the
        // formatted text; "Question goes to Bo" gives 17 to 19.
        setSpan(
            ForegroundColorSpan(player.color),
            questionGoesToText.length - player.name.length,
            questionGoesToText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}
