/*
 * Holds one minimum and maximum font size pair as integers.
 */
package games.tukutuku.app.feature.uicontrols.carddeck

class SecondsCardsFontSizeConfig(
    val minSize: Int,
    val maxSize: Int
)
