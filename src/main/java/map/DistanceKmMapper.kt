package map

import androidx.arch.core.util.Function

class DistanceKmMapper : Function<Double?, Double?> {
    override fun apply(input: Double?): Double? {
        // Null stays null; otherwise e.g. 184 becomes 2.0.
        return input?.div(92)
    }
}
