package app.mapping

import android.content.Context

/**
 * Holds the context from which the vehicle icons are drawn.
 */
class VehicleIconHolder(@JvmField val context: Context)
