package games.tukutuku.app.feature.packs

interface PackCache : PackStore {
    /**
     * packsNow is read synchronously, unlike getPacks, which returns a Single.
     */
    val packsNow: List<PackEntity>
    fun putPacksNow(vararg packs: PackEntity): Boolean
}
