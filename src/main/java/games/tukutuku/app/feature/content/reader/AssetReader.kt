/*
 * Contract for loading a named text resource asynchronously as a Single.
 */
package games.tukutuku.app.feature.content.reader

import io.reactivex.rxjava3.core.Single

interface AssetReader {

    fun readContent(name: String): Single<String>


}
