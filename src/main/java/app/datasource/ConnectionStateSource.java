package app.datasource;

import androidx.lifecycle.MutableLiveData;

public interface ConnectionStateSource {
    /**
     * Connection state is observed as Integer values through MutableLiveData.
     */
    MutableLiveData<Integer> observeConnectionState();
}
