package app.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import by.solrivo.data.remote.network.ApiErrorContainerJson
import by.solrivo.data.remote.network.ApiErrorJson

/**
 * Moshi adapters for reading error bodies (ApiErrorContainerJson) in the data sources.
 */
object JsonAdapterProvider {

    private val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    // The other forms the data sources call it by.
    fun <T> adapterFor(type: Class<T>): JsonAdapter<T> = adapter(type)

    operator fun <T> get(type: Class<T>): JsonAdapter<T> = adapter(type)
}

fun <T> jsonAdapter(type: Class<T>): JsonAdapter<T> = JsonAdapterProvider.adapter(type)

fun <T> adapterFor(type: Class<T>): JsonAdapter<T> = JsonAdapterProvider.adapter(type)

// The names some data sources read the error envelope by.
val ApiErrorContainerJson.error: ApiErrorJson get() = apierror

val ApiErrorJson.code: String? get() = reasonCode
