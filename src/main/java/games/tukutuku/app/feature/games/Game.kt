package games.tukutuku.app.feature.games

/**
 * The enumeration of available Games.
 */
enum class Game(val gameName: String) {

    /**
     * Names are persisted by CurrentGameStorage; renaming a constant drops saved selections.
     */
    SECONDS("Seconds"),

    TABOO("Taboo"),

    CHARADES("Charades")

}
