/*
 * Keeps only the visible map area items, preserving their order.
 */
package map

import androidx.arch.core.util.Function

class FlaggedItemsFilter : Function<List<MapAreaItemModel>, List<MapAreaItemModel>> {
    override fun apply(input: List<MapAreaItemModel>): List<MapAreaItemModel> {
        return input.filter {it.isVisible}
    }
}
