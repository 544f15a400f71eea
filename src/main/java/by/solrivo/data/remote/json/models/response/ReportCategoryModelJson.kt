package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param [addressRequired] признак, является ли строка с адресом нарушения скрытым полем в случае данной категории
 * @param [bikeNumberRequired] признак, является ли поле указания номера велосипеда скрытым в случае данной категории
 * @param [descriptionRequired] признак, является ли поле дополнительной информации для репортера скрытым в случае данной категории
 * @param [photoRequired] признак, является ли поле загрузки фотографии скрытым в случае данной категории
 * @param [types] список конкретизирующих типов
 * */
@JsonClass(generateAdapter = true)
data class ReportCategoryModelJson constructor(
        @Json(name = "addressRequired")
        val addressRequired: Boolean,
        @Json(name = "bikeNumberRequired")
        val bikeNumberRequired: Boolean,
        @Json(name = "descriptionRequired")
        val descriptionRequired: Boolean,
        @Json(name = "photoRequired")
        val photoRequired: Boolean,
        @Json(name = "iconUrl")
        val iconUrl: String,
        @Json(name = "id")
        val id: Int,
        @Json(name = "name")
        val name: String,
        @Json(name = "description")
        val description: String?,
        @Json(name = "types")
        var types: MutableList<ReportTypeModelJson>? = mutableListOf()
)
