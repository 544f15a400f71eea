/*
 * Listens for Bluetooth adapter state broadcasts and passes each new state to the shared
 * connection-state source provided through Koin.
 */
package by.solrivo.receivers

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import app.datasource.ConnectionStateSource
import timber.log.Timber as Logger2
import org.koin.android.ext.android.inject

class BluetoothStatusReceiver : BroadcastReceiver(), ComponentCallbacks {

    /**
     * Resolved lazily through Koin's inject extension, which this class can use because it
     * implements ComponentCallbacks.
     */
    private val stateStore: ConnectionStateSource by inject()

    override fun onReceive(context: Context, intent: Intent) {
        Logger2.d("New Intent Arrive: ${intent.action} ")
        when (intent.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // BluetoothAdapter.ERROR is used when the intent carries no state extra.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                Logger2.d("Bluetooth State changed to: $state")
                // postValue hands the state to observers of the value returned by
                // observeConnectionState.
                stateStore.observeConnectionState().postValue(state)
            }
        }
    }

    /**
     * No-op members, present only to satisfy ComponentCallbacks.
     */
    override fun onConfigurationChanged(newConfig: Configuration) = Unit

    override fun onLowMemory() = Unit

}
