/*
 * Sends a tariff across Parcel boundaries through a hand-written Parcelable, so writeToParcel and
 * CREATOR.createFromParcel must agree field for field, in the same order. Each nullable number is
 * written as an int presence flag (0 for null, 1 otherwise), followed by the value only when it is
 * present, so the reader knows whether to consume one. The two unit types go through
 * writeParcelable, which records their class so that readParcelable can rebuild them.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A vehicle's tariff: price per unitCount units of priceUnitType, the unlock price, and the
 * optional pause tariff.
 */
data class PriceModel(
    val currency: String,
    val price: Float,
    val unitCount: Int,
    val priceUnitType: DateUnitType,
    val unlockPrice: Float,
    val pausePrice: Float?,
    val pauseUnitCount: Int?,
    val pauseUnitCountMax: Int?,
    val pauseUnitType: DateUnitType?,
) : Parcelable {

    /**
     * createFromParcel reads the fields back in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeFloat(price)
        parcel.writeInt(unitCount)
        // readParcelable brings this back with this class's loader, and the reader's !! throws if
        // null comes back.
        parcel.writeParcelable(priceUnitType, flags)
        parcel.writeFloat(unlockPrice)
        // Example: pausePrice 2.5 writes 1 and then 2.5. Null writes only 0, and the reader,
        // seeing 0, reads no float, so the later fields stay aligned.
        parcel.writeInt(if (pausePrice == null) 0 else 1)
        pausePrice?.let { parcel.writeFloat(it) }
        parcel.writeInt(if (pauseUnitCount == null) 0 else 1)
        pauseUnitCount?.let { parcel.writeInt(it) }
        parcel.writeInt(if (pauseUnitCountMax == null) 0 else 1)
        pauseUnitCountMax?.let { parcel.writeInt(it) }
        // May be null: writeParcelable records the null, and the reader gets null back for it.
        parcel.writeParcelable(pauseUnitType, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceModel> {
        override fun createFromParcel(parcel: Parcel): PriceModel {
            return PriceModel(
                currency = parcel.readString()!!,
                price = parcel.readFloat(),
                unitCount = parcel.readInt(),
                priceUnitType = parcel.readParcelable(PriceModel::class.java.classLoader)!!,
                unlockPrice = parcel.readFloat(),
                pausePrice = parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
                pauseUnitCount = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                pauseUnitCountMax = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                pauseUnitType = parcel.readParcelable(PriceModel::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<PriceModel?> {
            return arrayOfNulls(size)
        }
    }
}
