/*
 * Maps data-layer interfaces to concrete classes, so any injection of PackCache, PackStore,
 * LocaleDataSource, PackDataSource, AssetReader, PreferredLanguageCache or Doors receives the
 * class named here. @Binds only creates an alias, which means each implementation must itself be
 * constructible by Dagger. Any scope comes from the implementation class, not from this interface.
 */
package games.tukutuku.app.di

import dagger.Binds
import dagger.Module

import games.tukutuku.app.feature.content.reader.AndroidAssetReader
import games.tukutuku.app.feature.content.reader.AssetReader
import games.tukutuku.app.feature.content.theeyesoftruth.Doors
import games.tukutuku.app.feature.content.theeyesoftruth.MagicDoors
import games.tukutuku.app.feature.locale.LocaleDataSource
import games.tukutuku.app.feature.locale.LocaleRepository
import games.tukutuku.app.feature.locale.PreferredLanguageCache
import games.tukutuku.app.feature.locale.PreferredLanguagePrefsCache
import games.tukutuku.app.feature.packs.MockedGooglePlayPackStore
import games.tukutuku.app.feature.packs.PackCache
import games.tukutuku.app.feature.packs.PackDataSource
import games.tukutuku.app.feature.packs.PackPrefsCache
import games.tukutuku.app.feature.packs.PackRepository
import games.tukutuku.app.feature.packs.PackStore

/**
 * This module defines app-scope data dependencies that won't reference any instances
 * automatically
 */
@Module
interface DataModule {

    @Binds
    fun bindPackCache(cache: PackPrefsCache): PackCache

    @Binds
    fun bindPackStore(store: MockedGooglePlayPackStore): PackStore

    @Binds
    fun bindGlobalLocaleRepository(repository: LocaleRepository): LocaleDataSource

    @Binds
    fun bindPackRepository(repository: PackRepository): PackDataSource

    @Binds
    fun bindAssetReader(reader: AndroidAssetReader): AssetReader

    /**
     * This binding supplies the language cache that the per-game name caches in CharadesModule,
     * SecondsModule and TabooModule receive.
     */
    @Binds
    fun bindPreferredLanguageCache(cache: PreferredLanguagePrefsCache): PreferredLanguageCache

    @Binds
    fun bindDoors(doors: MagicDoors): Doors
}
