/*
 * Immutable record of a pack's id, purchase and enabled flags.
 */
package games.tukutuku.app.feature.packs

data class PackEntity(val id: String, val isPurchased: Boolean, val isEnabled: Boolean)
