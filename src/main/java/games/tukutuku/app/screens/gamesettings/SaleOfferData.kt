/*
 * Carries the game, palette, store pack and extra string for a sale offer across a Parcel.
 * writeToParcel and Creator must handle the fields in the same order, because a Parcel is read
 * back sequentially.
 */
package games.tukutuku.app.screens.gamesettings

import android.os.Parcel
import android.os.Parcelable
import games.tukutuku.app.feature.colorpalette.Palette
import games.tukutuku.app.feature.games.Game
import games.tukutuku.app.screens.gamesettings.packlist.Pack

class SaleOfferData(val game: Game, val palette: Palette, val pack: Pack.StorePack, val extraData: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as the enum name and read back with Game.valueOf.
        parcel.writeString(game.name)
        parcel.writeSerializable(palette)
        // The pack writes its own fields inline. They are read back at the same position by
        // StorePack.CREATOR.
        pack.writeToParcel(parcel, flags)
        parcel.writeString(extraData)
    }

    class Creator : Parcelable.Creator<SaleOfferData> {
        /**
         * Reads in exactly the order writeToParcel wrote. The !! fails if either string was
         * written as null.
         */
        override fun createFromParcel(parcel: Parcel) = SaleOfferData(
            game = Game.valueOf(parcel.readString()!!),
            palette = parcel.readSerializable() as Palette,
            pack = Pack.StorePack.CREATOR.createFromParcel(parcel),
            extraData = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<SaleOfferData?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaleOfferData> = Creator()
    }
}
