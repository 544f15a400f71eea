package by.solrivo.data.local.db.entites

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of countries_table: the country's ISO code cc is the key, code its dialling code and mask
 * the optional phone input mask.
 */
@Entity(tableName = "countries_table")
data class Country(
    @PrimaryKey @JvmField val cc: String,
    @JvmField val code: String,
    @JvmField val name: String,
    @JvmField val mask: String?
)
