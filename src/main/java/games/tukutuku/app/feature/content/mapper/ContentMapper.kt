/*
 * Parses a game's raw JSON text into that game's content model with Gson. The target class comes
 * from the game's typeToken, and any parse failure is logged with the game name and then rethrown.
 */
package games.tukutuku.app.feature.content.mapper

import com.google.gson.Gson
import com.google.gson.JsonParseException
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.feature.games.typeToken
import java.lang.reflect.Type
import javax.inject.Inject
import timber.log.Timber

class ContentMapper @Inject constructor(
    private val gson: Gson
) {

    /**
     * T is not checked against the class chosen for the game, so callers must ask for the matching
     * type, such as CharadesContent for CHARADES.
     */
    fun <T> map(
        game: Game,
        content: String
    ): T {

        val token: Type = game.typeToken()

        return try {

            gson.fromJson<T>(content, token)

        } catch (e: JsonParseException) {

            Timber.e("Couldn't parse content for game: $game.")
            throw e

        }

    }

}
