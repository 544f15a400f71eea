package by.solrivo.data.local.db

import dao.PrimaryDao
import dao.SecondaryDao
import app.room.x_2

/**
 * Abstract, so a concrete subclass must supply both DAO instances.
 */
abstract class AppDatabase : x_2() {
    abstract val primaryDao: PrimaryDao
    abstract val secondaryDao: SecondaryDao
}
