/*
 * Min and max sp auto-size bounds for the taboo card's two text views.
 */
package games.tukutuku.app.feature.uicontrols.carddeck

class TabooFontSizeConfig(
    val tabooWordMinSize: Int,
    val tabooWordMaxSize: Int,
    val wordsTextViewMinSize: Int,
    val wordsTextViewMaxSize: Int
)
