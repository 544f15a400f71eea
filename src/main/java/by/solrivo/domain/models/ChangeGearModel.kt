/*
 * Immutable holder of a single integer gear value for a gear change.
 */
package by.solrivo.domain.models

data class ChangeGearModel(
    val gear: Int,
)
