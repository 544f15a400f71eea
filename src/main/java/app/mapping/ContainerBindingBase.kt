package app.mapping

import app.datasource.ConnectionStateSource

/**
 * Holds the Bluetooth connection state source that the ride and rent screens watch.
 */
class ContainerBindingBase(@JvmField val source: ConnectionStateSource)
