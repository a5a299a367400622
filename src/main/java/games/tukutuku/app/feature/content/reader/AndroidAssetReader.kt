/*
 * Reads a named file from the app's bundled assets and returns its whole text as a Single.
 */
package games.tukutuku.app.feature.content.reader

import android.app.Application
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class AndroidAssetReader @Inject constructor(
        val context: Application
) : AssetReader {

    /**
     * The file is opened and read only when the Single is subscribed. A missing asset becomes an
     * error on the Single, and use closes the reader.
     */
    override fun readContent(name: String): Single<String> =
            Single.fromCallable { context.assets.open(name).bufferedReader().use { it.readText() } }

}
