package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import by.solrivo.data.local.db.entites.Country
import kotlinx.coroutines.flow.Flow

@Dao
interface CountryDao {

    /** Emits the stored countries again whenever countries_table changes. */
    @Query("SELECT * FROM countries_table")
    fun getAll(): Flow<List<Country>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(countries: List<Country>)
}
