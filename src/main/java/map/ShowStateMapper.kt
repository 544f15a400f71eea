/*
 * Maps the profile list to NOT_SHOWED when it is empty and to SHOWED otherwise; it never returns
 * null.
 */
package map

import androidx.arch.core.util.Function
import by.solrivo.domain.models.Profile

class ShowStateMapper : Function<List<Profile>, MapViewModel.ShowState?> {
    override fun apply(input: List<Profile>): MapViewModel.ShowState? {
        return if (input.isEmpty()) MapViewModel.ShowState.NOT_SHOWED else MapViewModel.ShowState.SHOWED
    }
}
