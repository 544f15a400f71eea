package map

import androidx.arch.core.util.Function
import by.solrivo.domain.models.Profile

class ShowStateMapper : Function<List<Profile>, MapViewModel.ProfileButtonState?> {
    override fun apply(input: List<Profile>): MapViewModel.ProfileButtonState? {
        // Shown when any profile exists; an empty list hides the button.
        return if (input.isEmpty()) MapViewModel.ProfileButtonState.NOT_SHOWED else MapViewModel.ProfileButtonState.SHOWED
    }
}
