/*
 * Picks the canned product list for a game. This when is an expression with no else branch, so any
 * new Game case needs its own branch here.
 */
package games.tukutuku.app.feature.purchases

import games.tukutuku.app.feature.games.Game

import javax.inject.Inject

class FakeProductsRepository @Inject constructor() {
    fun getProducts(game: Game): List<SkuDetailsFacade> {
        return when (game) {
            Game.SECONDS -> fakeSecondsProducts
            Game.TABOO -> fakeTabooProducts
            Game.CHARADES -> fakeCharadesProducts
        }
    }
}
