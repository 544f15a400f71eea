package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param [name] текстовое наименование
 * @param [type] статус поездки, подпадающей под действие правила акции
 * @param [value] количество бонусов
 * @param [id] идентификатор правила
 * */
@JsonClass(generateAdapter = true)
data class PromotionRuleJson constructor(
        @Json(name = "id")
        val id: Long,
        @Json(name = "name")
        val name: String,
        @Json(name = "type")
        val type: String,
        @Json(name = "value")
        val value: Long
)
