package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import by.solrivo.data.local.db.entites.BannerModel
import by.solrivo.data.local.db.entites.BannerType
import kotlinx.coroutines.flow.Flow
import java.util.Date

@Dao
interface BannerDao {

    /** Replaces the stored row, so a banner shown again gets its new lastShowed. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(banner: BannerModel)

    /** Adds new banners; a banner already stored keeps its row, and so its lastShowed. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(banners: List<BannerModel>)

    /** The first banner of the type that has not expired at [from] and may be shown again by then. */
    @Query("SELECT * FROM banners_table WHERE type = :type AND endTime > :from AND lastShowed <= :from ORDER BY id LIMIT 1")
    fun observe(type: BannerType, from: Date): Flow<BannerModel?>
}
