package map

import androidx.arch.core.util.Function

class DistanceKmMapper : Function<Double?, Double?> {
    override fun apply(input: Double?): Double? {
        // Metres to kilometres; null stays null. For example, 1840 becomes 1.84.
        return input?.div(1000)
    }
}
