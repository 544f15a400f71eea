package info

/**
 * The map filter kinds, in the order of InfoItem.vehicleType (ordinal + 1): all, bicycles,
 * e-bicycles, kick scooters, three scooter models, reserved.
 */
enum class InfoType {
    ALL, BICYCLE, E_BICYCLE, KICK_SCOOTER, KICK_SCOOTER_BASE, KICK_SCOOTER_NINEBOT, KICK_SCOOTER_MIMIDA, RESERVED
}
