package by.solrivo.data.local.db

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores dates as epoch milliseconds (the INTEGER columns of banners_table).
 */
object Converters {
    @TypeConverter
    @JvmStatic
    fun fromTimestamp(value: Long): Date = Date(value)

    @TypeConverter
    @JvmStatic
    fun dateToTimestamp(date: Date): Long = date.time
}
