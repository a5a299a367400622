/*
 * Builds coloured text for the taboo screens by formatting a string resource with player names,
 * finding where each name lands and adding a foreground colour span over it. The team-split
 * message needs at least two players and colours only the first two names. It searches for the
 * second name only after the first, so duplicate names each get a span.
 */
package games.tukutuku.app.screens.taboo

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import games.tukutuku.app.R
import games.tukutuku.app.screens.seconds.SecondsViewModel
import timber.log.Timber

/**
 * The caller supplies any string resource that takes one name argument, and the first match of the
 * name is coloured.
 */
fun Context.createWhosGuessingSpannable(textRes: Int, player: SecondsViewModel.Player): Spannable {
    val text = getString(
        textRes,
        player.name,
    )
    val offset = text.indexOf(player.name)
    return SpannableString(text).apply {
        setSpan(
            ForegroundColorSpan(player.color),
            offset,
            offset + player.name.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}

/**
 * This uses the same resource and colouring as the seconds-game winner message.
 */
fun Context.createTeamWonSpannable(player: SecondsViewModel.Player): Spannable {
    val wonText = getString(
        R.string.game_finished_dialog_message_formatted,
        player.name,
    )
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

fun Context.createSplitIntoTeamsSpannable(players: List<SecondsViewModel.Player>): Spannable {
    // With fewer than two players, the function logs an error and formats the template with empty
    // names. It returns that text without any span and never reaches players[1].
    if (players.size < 2) {
        Timber.e("Can't create spannable for less than 2 players. $players")
        return SpannableString.valueOf(
            getString(
                R.string.taboo_prepare_dialog_message_formatted,
                "",
                "",
            ),
        )
    }
    // Only the first two players are used, and any further entries are ignored.
    val firstPlayerName = players.first().name
    val firstPlayerColor = players.first().color
    val secondPlayerName = players[1].name
    val secondPlayerColor = players[1].color
    return SpannableString.valueOf(
        getString(
            R.string.taboo_prepare_dialog_message_formatted,
            firstPlayerName,
            secondPlayerName,
        ),
    ).apply {
        // The second name is searched after the first, so an equal or overlapping name gets its
        // own colour.
        indexOf(firstPlayerName).let { offset ->
            setSpan(
                ForegroundColorSpan(firstPlayerColor),
                offset,
                offset + firstPlayerName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        // The search starts just past the first match. For "Ann" and "Ann" in "Ann and Ann", the
        // first span covers 0 to 3, and the second search starts at 3 and finds 8.
        indexOf(secondPlayerName, indexOf(firstPlayerName) + firstPlayerName.length).let { offset ->
            setSpan(
                ForegroundColorSpan(secondPlayerColor),
                offset,
                offset + secondPlayerName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }
}
