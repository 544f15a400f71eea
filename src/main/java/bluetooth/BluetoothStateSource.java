/*
 * Exposes the Bluetooth adapter state as LiveData, seeded once with the default adapter's state
 * when the object is built.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;

import androidx.lifecycle.MutableLiveData;

import app.datasource.ConnectionStateSource;

public final class BluetoothStateSource implements ConnectionStateSource {

    public final MutableLiveData<Integer> state
            = new MutableLiveData<>(BluetoothAdapter.getDefaultAdapter().getState());

    @Override
    public MutableLiveData<Integer> observeConnectionState() {
        return state;
    }
}
