package app.mapping

import app.datasource.ConnectionStateSource

/**
 * Holds the Bluetooth connection state source.
 */
class ConnectionStateHolder(@JvmField val source: ConnectionStateSource)
