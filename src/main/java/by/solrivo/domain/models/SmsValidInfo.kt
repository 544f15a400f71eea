package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Модель данных описывает срок действия смс-кода
 * @property smsCodeLength количество цифр (ожидаемое количество в смс)
 * @property smsExpired время, за которое надо ввести смс
 * @property smsRequestInterval интервал между запросами кода
 */
data class SmsValidInfo(
    val smsCodeLength: Int,
    val smsExpired: Long,
    val smsRequestInterval: Long,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // One int then two longs, read back positionally. Swapping smsExpired and
        // smsRequestInterval on one side only would silently exchange their values.
        parcel.writeInt(smsCodeLength)
        parcel.writeLong(smsExpired)
        parcel.writeLong(smsRequestInterval)
    }

    /**
     * No file descriptors are written, so 0 is returned.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmsValidInfo> {
        override fun createFromParcel(parcel: Parcel): SmsValidInfo {
            return SmsValidInfo(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<SmsValidInfo?> {
            return arrayOfNulls(size)
        }
    }
}
