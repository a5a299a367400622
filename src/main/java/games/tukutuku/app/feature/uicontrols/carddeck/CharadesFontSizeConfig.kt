/*
 * Holds auto-size bounds for charades word and word-count text.
 */
package games.tukutuku.app.feature.uicontrols.carddeck

class CharadesFontSizeConfig(
    val charadesWordMinSize: Int,
    val charadesWordMaxSize: Int,
    val wordsTextViewMinSize: Int,
    val wordsTextViewMaxSize: Int
)
