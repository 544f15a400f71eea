/*
 * Pairs a device id with its token; deviceType defaults to "android".
 */
package by.solrivo.domain.models

data class DeviceTokenModel (
    val deviceId: String,
    val deviceType: String = "android",
    val token: String
)
