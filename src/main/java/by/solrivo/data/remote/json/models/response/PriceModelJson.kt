package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The pause fields are all nullable. Currency, price, unitCount, unitType and unlockPrice are
 * required, and a response without any of them fails parsing.
 */
@JsonClass(generateAdapter = true)
data class PriceModelJson(
    /*
     * Валюта стоимости
     */
    @Json(name = "currency") val currency: String,
    /*
     * Стоимость для одной единицы стоимости паузы
     */
    @Json(name = "pausePrice") val pausePrice: Float?,
    /*
     * Кол-во Единиц стоимости паузы
     */
    @Json(name = "pauseUnitCount") val pauseUnitCount: Int?,
    /*
     * Максимальное Кол-во Единиц стоимости паузы
     */
    @Json(name = "pauseUnitCountMax") val pauseUnitCountMax: Int?,
    /*
     * Тип единицы стоимости паузы
     */
    @Json(name = "pauseUnitType") val pauseUnitType: String?,
    /*
     * Стоимость для одной единицы стоимости
     */
    @Json(name = "price") val price: Float,
    /*
     * Кол-во Единиц стоимости
     */
    @Json(name = "unitCount") val unitCount: Int,
    /*
     * Тип единицы стоимости
     */
    @Json(name = "unitType") val unitType: String,
    /*
     * Стоимость старта аренды
     */
    @Json(name = "unlockPrice") val unlockPrice: Float,
)
