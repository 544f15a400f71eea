package by.solrivo.data.local.db.entites

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A row of banners_table. The banner is shown until endTime, and not before lastShowed, the time
 * from which it may be shown again.
 */
@Entity(tableName = "banners_table")
data class BannerModel(
    @PrimaryKey @JvmField val id: Int,
    @JvmField val endTime: Date,
    @JvmField val externalUrl: String,
    @JvmField val imageUrl: String?,
    @JvmField val type: BannerType,
    @JvmField val lastShowed: Date
)
