/*
 * Holds a comment with coordinates that default to 0.0 and can be reassigned.
 */
package by.solrivo.domain.models

data class ForceStop(
    val comment: String,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
)
