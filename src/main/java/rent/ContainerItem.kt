package rent

import androidx.lifecycle.LiveData
import app.mapping.ConnectionStateHolder
import app.ui.base2.BaseViewModel

/**
 * View model of the rent host screen: the Bluetooth adapter state the rent flow depends on.
 */
class ContainerItem(connectionStateHolder: ConnectionStateHolder) : BaseViewModel() {

    val bluetoothState: LiveData<Int> = connectionStateHolder.source.observeConnectionState()
}
