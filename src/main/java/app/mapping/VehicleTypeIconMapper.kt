package app.mapping

import android.content.Context

/**
 * Holds the context from which the vehicle type images are drawn.
 */
class VehicleTypeIconMapper(@JvmField val context: Context)
