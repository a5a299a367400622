/*
 * Models the entries of the pack list as a sealed hierarchy with two kinds: packs already on the
 * device, which carry a count, and packs offered by the store, which carry a sku, a subscription
 * flag and a price. Both kinds expose the shared id, title, description and purchase/enabled flags
 * that the list adapter reads. Only the store kind can be written to a Parcel and rebuilt from
 * one.
 */
package games.tukutuku.app.screens.gamesettings.packlist

import android.os.Parcel
import android.os.Parcelable

sealed class Pack(
    open val id: String,
    open val title: String,
    open val description: String,
    open val isPurchased: Boolean,
    open val isEnabled: Boolean
) {

    data class LocalPack(
        override val id: String,
        override val title: String,
        override val description: String,
        override val isPurchased: Boolean,
        override val isEnabled: Boolean,
        val count: Int
    ) : Pack(id, title, description, isPurchased, isEnabled)

    /**
     * The sku doubles as the pack id, and isEnabled is always passed to the parent as false.
     */
    data class StorePack(
        val sku: String,
        override val title: String,
        override val description: String,
        val isSubscription: Boolean,
        override val isPurchased: Boolean,
        val currency: String?,
        val priceValue: Double,
        val priceText: String?
    ) : Pack(sku, title, description, isPurchased, false), Parcelable {
        /**
         * Fields are written in a fixed order, and createFromParcel must read them back in exactly
         * that order; booleans are stored as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sku)
            parcel.writeString(title)
            parcel.writeString(description)
            parcel.writeInt(if (isSubscription) 1 else 0)
            parcel.writeInt(if (isPurchased) 1 else 0)
            parcel.writeString(currency)
            parcel.writeDouble(priceValue)
            parcel.writeString(priceText)
        }

        override fun describeContents(): Int {return 0}

        class Creator : Parcelable.Creator<StorePack> {
            /**
             * sku, title and description are forced non-null on read, while currency and priceText
             * may come back null.
             */
            override fun createFromParcel(parcel: Parcel): StorePack {
                return StorePack(
                    sku = parcel.readString()!!,
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    isSubscription = parcel.readInt() != 0,
                    isPurchased = parcel.readInt() != 0,
                    currency = parcel.readString(),
                    priceValue = parcel.readDouble(),
                    priceText = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<StorePack?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StorePack> = Creator()
        }
    }
}
