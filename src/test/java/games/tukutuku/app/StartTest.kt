/*
 * Checks that launching the app goes past the splash to the menu, and that the menu lists exactly
 * the three games, each with its name and short description in fixed order, resolved in the
 * activity's locale.
 */
package games.tukutuku.app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashLeadsToTheMenuListingTheThreeGames() {
        val main = startApp().get()
        val expected = listOf(
            R.string.seconds_game_name to R.string.seconds_game_short_description,
            R.string.taboo_game_name to R.string.taboo_game_short_description,
            R.string.charades_game_name to R.string.charades_game_short_description,
        ).map { (name, description) -> main.getString(name) to main.getString(description) }
        // Comparing whole lists also fails on an extra, missing or reordered row.
        assertEquals(expected, main.menuTexts())
    }
}
