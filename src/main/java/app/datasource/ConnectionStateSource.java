package app.datasource;

import androidx.lifecycle.f0_2;

public interface ConnectionStateSource {
    /**
     * Connection state is observed as Integer values through f0_2.
     */
    f0_2<Integer> observeConnectionState();
}
