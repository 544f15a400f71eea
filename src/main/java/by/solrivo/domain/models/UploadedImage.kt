/*
 * Describes an uploaded image by id, name, optional original name and path. It moves through an
 * Android Parcel, read in the same order it is written.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

data class UploadedImage(
    val id: Long,
    val name: String,
    val originalName: String?,
    val path: String
) : Parcelable {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<UploadedImage> {

            // Only originalName is read without !!, so a null name or path in the parcel throws.
            override fun createFromParcel(`in`: Parcel) =
                UploadedImage(`in`.readLong(), `in`.readString()!!, `in`.readString(), `in`.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<UploadedImage>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(originalName)
        dest.writeString(path)
    }
}
