/*
 * Contract for a source that loads pack entities once as a Single.
 */
package games.tukutuku.app.feature.packs

import io.reactivex.rxjava3.core.Single

interface PackStore {
    fun getPacks(): Single<List<PackEntity>>
}
