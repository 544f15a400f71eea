/*
 * Flattens an area record into an Android Parcel and rebuilds it field by field in the same order.
 * Scalars go out as raw ints and strings, enum-like members go through writeParcelable with their
 * class name, LocationModel values use its own writer and CREATOR, and the optional bonus sits
 * behind a presence flag. Reordering a field on one side only shifts every later read.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class AreaModel(
    val address: String,
    val bikeType: VehicleType,

    val center: LocationModel,
    val cityId: Int,
    val definitionType: DefinitionType,
    val id: Int,
    val locations: List<LocationModel>,
    val name: String,
    val orbit: String,
    val parkingBonus: ParkingBonusModel?,
    val radius: Int,
    val type: AreaType,
    var zoneZoomType: ZoneZoomType = ZoneZoomType.IN,
    var vehicleCount: Int,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeParcelable(bikeType, flags)
        // The center is written without a class name, so LocationModel.CREATOR must read back
        // exactly the bytes this writeToParcel produces.
        center.writeToParcel(out, flags)
        out.writeInt(cityId)
        out.writeParcelable(definitionType, flags)
        out.writeInt(id)
        // Count prefix: a list of 3 writes 3 and then three location payloads, while an empty list
        // writes just 0.
        out.writeInt(locations.size)
        locations.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(name)
        out.writeString(orbit)
        // The presence flag is 0 or 1 and is checked first when reading in createFromParcel, so a
        // null bonus survives the round trip.
        if (parkingBonus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            parkingBonus.writeToParcel(out, flags)
        }
        out.writeInt(radius)
        out.writeParcelable(type, flags)
        // Zoom type and vehicle count are mutable and are written as they currently stand, so the
        // default IN applies only at construction.
        out.writeParcelable(zoneZoomType, flags)
        out.writeInt(vehicleCount)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AreaModel> {
        override fun createFromParcel(parcel: Parcel) = AreaModel(
            parcel.readString()!!,
            parcel.readParcelable<VehicleType>(AreaModel::class.java.classLoader)!!,
            LocationModel.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readParcelable<DefinitionType>(AreaModel::class.java.classLoader)!!,
            parcel.readInt(),
            parcel.readInt().let { size ->
                ArrayList<LocationModel>(size).apply {
                    repeat(size) {
                        add(LocationModel.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcelableCreator<ParkingBonusModel>().createFromParcel(parcel),
            parcel.readInt(),
            parcel.readParcelable<AreaType>(AreaModel::class.java.classLoader)!!,
            parcel.readParcelable<ZoneZoomType>(AreaModel::class.java.classLoader)!!,
            parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<AreaModel>(size)
    }
}
