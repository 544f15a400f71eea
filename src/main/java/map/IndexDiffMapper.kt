/*
 * Computes how far the selected item sits from the first blocked item, paired with the selected
 * item itself.
 */
package map

import androidx.arch.core.util.Function

class IndexDiffMapper : Function<List<InfoItem<LatLng, MapAreaModel>>, IndexDiff<LatLng, MapAreaModel>?> {
    override fun apply(input: List<InfoItem<LatLng, MapAreaModel>>): IndexDiff<LatLng, MapAreaModel> {
        val blockId = input.firstOrNull {
            it.isBlock
        }
        val blockIdx = input.indexOf(blockId)
        val currentId = input.firstOrNull {
            it.isSelected
        }

        val currentIdx = input.indexOf(currentId)
        // With the block at index 2 and the selection at 5, the offset is 3. With no block it is
        // 0, and a missing selection throws.
        return IndexDiff(if (blockIdx > -1) currentIdx - blockIdx else 0, currentId!!)
    }
}
