/*
 * Holds one penalty charged against a ride and turns it into a Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel is read in
 * sequence with no field names. Nullable floats are written as a 0/1 flag followed by the value
 * only when present. The nested PenaltyStatus is written through its own Parcelable form.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PenaltyModel(
    val created: Date?,
    val debitBalance: Float?,
    val debitCash: Float?,
    val description: String?,
    val currency: String?,
    val id: Long,
    val note: String?,
    val paidTime: String?,
    val penaltyId: Int,
    val penaltyName: String,
    val rideId: Long,
    val status: PenaltyStatus,
    val totalAmount: Float?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Date is written with Java serialization; a null created is stored as a null and read
        // back as null.
        out.writeSerializable(this.created)

        // Example: null writes only 0, while 12.5 writes 1 and then 12.5; the reader reads the
        // flag first and reads a float only when the flag is not 0.
        if (this.debitBalance == null) out.writeInt(0)
        else out.writeInt(1).also { out.writeFloat(this.debitBalance as Float) }

        if (this.debitCash == null) out.writeInt(0)
        else out.writeInt(1).also { out.writeFloat(this.debitCash as Float) }

        out.writeString(this.description)
        out.writeString(this.currency)
        out.writeLong(this.id)
        out.writeString(this.note)
        out.writeString(this.paidTime)
        out.writeInt(this.penaltyId)
        out.writeString(this.penaltyName)
        out.writeLong(this.rideId)
        // The status's class is stored along with its data, so the reader needs a class loader
        // able to find the PenaltyStatus subtypes.
        out.writeParcelable(this.status, flags)

        if (this.totalAmount == null) out.writeInt(0)
        else out.writeInt(1).also { out.writeFloat(this.totalAmount as Float) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PenaltyModel> {
            // Each read must match the write order exactly; penaltyName and status are non-null,
            // so a parcel holding null for either throws at the !! here.
            override fun createFromParcel(input: Parcel) = PenaltyModel(
                created = input.readSerializable() as Date?,
                debitBalance = if (input.readInt()==0) null else input.readFloat(),
                debitCash = if (input.readInt()==0) null else input.readFloat(),
                description = input.readString(),
                currency = input.readString(),
                id = input.readLong(),
                note = input.readString(),
                paidTime = input.readString(),
                penaltyId = input.readInt(),
                penaltyName = input.readString()!!,
                rideId = input.readLong(),
                status = input.readParcelable<PenaltyStatus>(PenaltyModel::class.java.classLoader)!!,
                totalAmount = if (input.readInt()==0) null else input.readFloat()
            )
            override fun newArray(size: Int): Array<PenaltyModel?> = arrayOfNulls(size)
        }
    }
}
