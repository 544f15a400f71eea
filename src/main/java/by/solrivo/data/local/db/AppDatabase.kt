/*
 * Declares the Room database over the Country and BannerModel tables at schema version 2. It uses
 * Converters for column types and exposes a CountryDao and a BannerDao.
 */
package by.solrivo.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import by.solrivo.data.local.db.entites.BannerModel
import by.solrivo.data.local.db.entites.Country
import dao.BannerDao
import dao.CountryDao

@Database(entities = [Country::class, BannerModel::class], version = 2)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract val primaryDao: CountryDao
    abstract val secondaryDao: BannerDao
}
