package games.tukutuku.app.feature.packs

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Every pack is reported as purchased and not enabled, so no pack is locked behind a purchase.
 */
class MockedGooglePlayPackStore @Inject constructor() : PackStore {
    override fun getPacks(): Single<List<PackEntity>> = Single.just(
        arrayListOf<PackEntity>(
            PackEntity("seconds_starter_pack", isPurchased = true, isEnabled = false),
            PackEntity("seconds_party_pack", isPurchased = true, isEnabled = false),
            PackEntity("taboo_starter_pack", isPurchased = true, isEnabled = false),
            PackEntity("taboo_party_pack", isPurchased = true, isEnabled = false),
        ),
    )
}
