package info

/**
 * One entry of the map's vehicle type filter: the type id, its title and whether it is selected
 * and may be picked.
 */
data class InfoItem(
    val vehicleType: Int,
    val titleRes: Int,
    val selected: Boolean = false,
    val enabled: Boolean = true
) {
    /** The filter kind; vehicleType holds its ordinal + 1. */
    val type: InfoType get() = InfoType.values()[vehicleType - 1]

    val isSelected: Boolean get() = selected
}
