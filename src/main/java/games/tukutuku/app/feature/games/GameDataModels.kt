/*
 * Gives each Game the Java class that its JSON content is parsed into. ContentMapper uses it as
 * the Gson target type.
 */
package games.tukutuku.app.feature.games

import com.google.gson.reflect.TypeToken
import games.tukutuku.app.feature.games.charades.content.CharadesContent
import games.tukutuku.app.feature.games.seconds.content.SecondsContent
import games.tukutuku.app.feature.games.taboo.content.TabooContent

/**
 * Maps games to the corresponding 'raw' Class TypeToken.
 */
fun Game.typeToken(): Class<*> = when(this) {

    // Each anonymous TypeToken subclass captures the content type, and rawType gives its plain
    // Class. Because the when is exhaustive, a new Game will not compile until it is mapped here.
    Game.SECONDS -> object: TypeToken<SecondsContent>() {}.rawType

    Game.TABOO -> object: TypeToken<TabooContent>() {}.rawType

    Game.CHARADES -> object: TypeToken<CharadesContent>() { }.rawType

}
