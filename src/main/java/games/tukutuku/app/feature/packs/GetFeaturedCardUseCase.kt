/*
 * Loads a pack's asset by SKU and extracts its featured promo card in the preferred language. The
 * raw text passes through doors, is parsed with Gson, is narrowed to the card whose id matches
 * featured_card_id, and then to the content of the matching translation. Reading runs on io, later
 * mapping on computation, and results arrive on the main thread.
 */
package games.tukutuku.app.feature.packs

import com.google.gson.Gson
import com.google.gson.JsonObject
import games.tukutuku.app.feature.content.AssetLookup
import games.tukutuku.app.feature.content.reader.AssetReader
import games.tukutuku.app.feature.content.theeyesoftruth.Doors
import games.tukutuku.app.feature.locale.LocaleRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class GetFeaturedCardUseCase @Inject constructor(
    private val reader: AssetReader,
    private val doors: Doors,
    private val gson: Gson,
    private val localeRepository: LocaleRepository,
) {
    private val disposables = CompositeDisposable()

    fun getPromoCard(sku: String): Observable<JsonObject> {
        return readContent(sku)
            .convertToJson()
            .extractFeaturedCard()
            .extractLocalizedContent()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun readContent(sku: String): Observable<String> {
        return Observable
            .just(sku)
            .map { AssetLookup[it] }
            .flatMap { reader.readContent(it).toObservable() }
            .observeOn(Schedulers.computation())
            .map { doors.pass(it) }
    }

    private fun Observable<String>.convertToJson(): Observable<JsonObject> {
        return map { gson.fromJson(it, JsonObject::class.java) }
    }

    private fun Observable<JsonObject>.extractFeaturedCard(): Observable<JsonObject> {
        return map {
            val featuredCardId = it["featured_card_id"].asInt
            val allPromoCards = it["cards"].asJsonArray
            // first throws NoSuchElementException when no card matches, which reaches the
            // subscriber as an error.
            allPromoCards.first { promoCard -> featuredCardId == promoCard.asJsonObject["id"].asInt }.asJsonObject
        }
    }

    private fun Observable<JsonObject>.extractLocalizedContent(): Observable<JsonObject> {
        return map {
            // Read for each emission, so a language change is seen on the next call.
            val preferredLanguage = localeRepository.getPreferredLanguage()
            val translations = it["translations"].asJsonArray
            val wantedTranslation =
                translations
                    .first { translation -> preferredLanguage == translation.asJsonObject["language"].asString }
                    .asJsonObject
            wantedTranslation["content"].asJsonObject
        }
    }
}
