/*
 * Builds styled text for game dialogs. Each function formats a string resource with one or two
 * player names, then colours each name in that player's colour. The span position is found with
 * indexOf on the formatted text, so the colour lands wherever the translated resource puts the
 * placeholder.
 */
package games.tukutuku.app.screens.charades

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import games.tukutuku.app.R
import games.tukutuku.app.screens.seconds.SecondsViewModel.Player
import timber.log.Timber

/**
 * The resource in textRes must accept the player's name as its only format argument.
 */
fun Context.createWhosGuessingSpannable(textRes: Int, player: Player): Spannable {
    val name = player.name
    val charSequence = getString(textRes, name)
    // The search runs after formatting, and only the first match is coloured. If the surrounding
    // text contains the name before the placeholder, that earlier occurrence takes the colour.
    val startIndex = charSequence.indexOf(name)
    return SpannableString(charSequence).apply {
        // EXCLUSIVE_EXCLUSIVE means text inserted right at either edge of the name later stays
        // uncoloured.
        setSpan(
            ForegroundColorSpan(player.color),
            startIndex,
            startIndex + name.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * Works the same as createWhosGuessingSpannable, but with the game-finished resource fixed.
 */
fun Context.createTeamWonSpannable(player: Player): Spannable {
    val name = player.name
    val charSequence = getString(R.string.game_finished_dialog_message_formatted, name)
    val startIndex = charSequence.indexOf(name)
    return SpannableString(charSequence).apply {
        setSpan(
            ForegroundColorSpan(player.color),
            startIndex,
            startIndex + name.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun Context.createSplitIntoTeamsSpannable(players: List<Player>): Spannable {
    // With zero or one player, both placeholders are filled with empty strings and no span is set,
    // so the caller still gets displayable text.
    if (players.size < 2) {
        Timber.e("Can't create spannable for less than 2 players. $players")
        return SpannableString.valueOf(getString(R.string.taboo_prepare_dialog_message_formatted, "", ""))
    }

    // Only the first two entries are used. Any further players are ignored.
    val (name1, color1) = players.first().name to players.first().color
    val (name2, color2) = players[1].name to players[1].color
    val charSequence = getString(R.string.taboo_prepare_dialog_message_formatted, name1, name2)

    val startIndex1 = charSequence.indexOf(name1)
    // Searched after the first name, so an equal or overlapping name gets its own colour.
    val startIndex2 = charSequence.indexOf(name2, startIndex1 + name1.length)

    return SpannableString.valueOf(charSequence).apply {
        setSpan(
            ForegroundColorSpan(color1),
            startIndex1,
            startIndex1 + name1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSpan(
            ForegroundColorSpan(color2),
            startIndex2,
            startIndex2 + name2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
