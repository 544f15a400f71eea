/*
 * Lets a vehicle travel in a Bundle or Intent through a hand-written Parcelable whose writer and
 * reader walk the same field order. Nullable ints use a presence flag followed by the value,
 * booleans go as 1 or 0, the price is written inline after a flag, model, protocol, type and
 * rentError go as Parcelables, and the reserve times go as Serializable dates. Any change to a
 * field means changing both sides at the same position.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * A vehicle on the map or in a ride. selected marks the one the user picked on the map; sKey is
 * the key its Bluetooth lock answers to (sent with a single vehicle only).
 */
data class VehicleModel(
    val id: Int,
    val areaId: Int?,
    val cityId: Int?,
    val lat: Double,
    val lng: Double,
    val mac: String,
    val model: VehicleModelType,
    val number: String,
    val online: Boolean,
    val powerInPercent: Int?,
    val estimatedDistanceKm: Int?,
    val price: PriceModel?,
    val protocol: VehicleProtocol,
    val rentError: ApiErrorModel?,
    val reserved: Boolean,
    val type: VehicleType,
    val reserveStartTime: Date?,
    val reserveEndTime: Date?,
    val selected: Boolean = false,
    val sKey: String? = null,
) : Parcelable {

    /**
     * createFromParcel reads the fields back in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Example: areaId 12 writes 1 and then 12. Null writes 0 alone, and createFromParcel then
        // reads no value.
        parcel.writeInt(if (areaId == null) 0 else 1)
        areaId?.let { parcel.writeInt(it) }
        parcel.writeInt(if (cityId == null) 0 else 1)
        cityId?.let { parcel.writeInt(it) }
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(mac)
        parcel.writeParcelable(model, flags)
        parcel.writeString(number)
        // Booleans are written as ints, and the reader turns any nonzero int back into true.
        parcel.writeInt(if (online) 1 else 0)
        parcel.writeInt(if (powerInPercent == null) 0 else 1)
        powerInPercent?.let { parcel.writeInt(it) }
        parcel.writeInt(if (estimatedDistanceKm == null) 0 else 1)
        estimatedDistanceKm?.let { parcel.writeInt(it) }
        parcel.writeInt(if (price == null) 0 else 1)
        // The price is written inline without a class name, so the reader must call
        // PriceModel.createFromParcel directly rather than readParcelable.
        price?.writeToParcel(parcel, flags)
        parcel.writeParcelable(protocol, flags)
        // rentError may be null: writeParcelable records that, and readParcelable returns null for
        // it.
        parcel.writeParcelable(rentError, flags)
        parcel.writeInt(if (reserved) 1 else 0)
        parcel.writeParcelable(type, flags)
        // Dates go through Java serialization, and a null date reads back as null through the cast
        // to Date?.
        parcel.writeSerializable(reserveStartTime)
        parcel.writeSerializable(reserveEndTime)
        parcel.writeInt(if (selected) 1 else 0)
        // sKey is nullable, and writeString and readString carry null as it is.
        parcel.writeString(sKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleModel> {
        override fun createFromParcel(parcel: Parcel): VehicleModel {
            // Must read in the exact order writeToParcel wrote. The !! on mac, model, number,
            // protocol and type throws if the parcel held null there.
            return VehicleModel(
                id = parcel.readInt(),
                areaId = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                cityId = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                lat = parcel.readDouble(),
                lng = parcel.readDouble(),
                mac = parcel.readString()!!,
                model = parcel.readParcelable(VehicleModel::class.java.classLoader)!!,
                number = parcel.readString()!!,
                online = parcel.readInt() != 0,
                powerInPercent = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                estimatedDistanceKm = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                price = parcel.readInt().let { if (it == 0) null else PriceModel.createFromParcel(parcel) },
                protocol = parcel.readParcelable(VehicleModel::class.java.classLoader)!!,
                rentError = parcel.readParcelable(VehicleModel::class.java.classLoader),
                reserved = parcel.readInt() != 0,
                type = parcel.readParcelable(VehicleModel::class.java.classLoader)!!,
                reserveStartTime = parcel.readSerializable() as Date?,
                reserveEndTime = parcel.readSerializable() as Date?,
                selected = parcel.readInt() != 0,
                sKey = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<VehicleModel?> {
            return arrayOfNulls(size)
        }
    }
}
