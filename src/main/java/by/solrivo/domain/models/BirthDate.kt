/*
 * Parcelable calendar day with a zero-based month, converted to and from Calendar and the legacy
 * Date API.
 */
package by.solrivo.domain.models

import android.os.Parcelable

import java.util.Calendar
import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class BirthDate(
    val year: Int,
    val month: Int,
    val dayOfMonth: Int,
) : Parcelable {
    companion object {
        fun fromCalendar(calendar: Calendar) =
            BirthDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )

        /**
         * Date.getYear counts from 1900, so a stored 90 becomes 1990; month and day pass through
         * unchanged.
         */
        fun fromDate(date: Date) =
            BirthDate(
                date.year + 1900,
                date.month,
                date.date
            )
    }

    /**
     * Hour, minute and second keep the current clock values, since set replaces only year, month
     * and day.
     */
    fun toCalendar() =
        Calendar.getInstance().apply {
            set(year, month, dayOfMonth)
        }

    fun toDate() =
        Date(
            year - 1900,
            month,
            dayOfMonth
        )
}
