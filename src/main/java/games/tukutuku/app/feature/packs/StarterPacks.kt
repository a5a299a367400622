/*
 * Maps each game to its starter pack entity, marked purchased and enabled. The when has no else,
 * so every Game value needs a branch.
 */
package games.tukutuku.app.feature.packs

import games.tukutuku.app.feature.games.Game

val Game.starterPack: PackEntity
    get() = when (this) {
        Game.CHARADES -> PackEntity("games.tukutuku.charades.iap.starter", isPurchased = true, isEnabled = true)
        Game.SECONDS -> PackEntity("games.tukutuku.seconds.iap.starter", isPurchased = true, isEnabled = true)
        Game.TABOO -> PackEntity("games.tukutuku.taboo.iap.starter", isPurchased = true, isEnabled = true)
    }
