package parcel.states

import by.solrivo.domain.models.VehicleModel

/**
 * A vehicle the user picked for renting, and how it was picked (scanned QR code or typed number).
 */
data class Notice(val vehicle: VehicleModel, val state: ParcelableState)
