package hints

/**
 * One page of the scan hint: its title and the picture shown above it.
 */
data class ReportItemModel(@JvmField val name: String, @JvmField val iconRes: Int)
