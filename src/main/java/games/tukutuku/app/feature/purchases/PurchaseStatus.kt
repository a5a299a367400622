/*
 * Outcomes a purchase attempt can report to its callback.
 */
package games.tukutuku.app.feature.purchases

enum class PurchaseStatus {
    Success, Pending, ItemNotFound, ItemAlreadyOwned, ItemsNotFound, Canceled, Unexpected, Invalid, SignatureInvalid
}
