package map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The map screen's timer (MapViewModel.timerState); nothing posts a state yet, so timerUiState
 * stays empty.
 */
class MapTimer {

    sealed class MapState

    val state: LiveData<MapState> = MutableLiveData()
}
