/*
 * Exposes a loading flag. Writes go to loadingMutable, and loading passes a value on only when it
 * differs from the last one delivered.
 */
package app.ui.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

public final class LoadingViewModel extends ViewModel {

    public final MutableLiveData<Boolean> loadingMutable;
    public final LiveData<Boolean> loading;

    public LoadingViewModel() {
        this.loadingMutable = new MutableLiveData<>();
        // For example, setting true twice and then false notifies observers twice. Nothing is
        // emitted until loadingMutable is first set.
        this.loading = Transformations.distinctUntilChanged(loadingMutable);
    }
}
