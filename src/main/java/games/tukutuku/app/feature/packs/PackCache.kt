package games.tukutuku.app.feature.packs

interface PackCache : PackStore {
    /**
     * getPacksNow is read synchronously, unlike getPacks, which returns a Single.
     */
    fun getPacksNow(): List<PackEntity>
    fun putPacksNow(vararg packs: PackEntity): Boolean
}
