/*
 * Three event kinds that code can compare against: NEWS, ALERT, OTHER.
 */
package by.solrivo.domain.models

enum class EventType {
    NEWS,
    ALERT,
    OTHER
}
