/*
 * Lists the four promotion kinds, one of which is OTHER.
 */
package by.solrivo.domain.models

enum class PromotionType {
    DURATION,
    RIDE_COUNT,
    SPENT_MONEY,
    OTHER
}
