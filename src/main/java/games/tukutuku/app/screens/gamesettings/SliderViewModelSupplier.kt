/*
 * Source of the slider view models that a settings screen lists as rows.
 */
package games.tukutuku.app.screens.gamesettings

interface SliderViewModelSupplier {
    val viewModels: List<SliderViewModel>
}
