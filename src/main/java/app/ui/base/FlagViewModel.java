/*
 * Holds one Boolean flag: writes go to mutableFlag, and flag passes a value on only when it
 * differs from the previous one.
 */
package app.ui.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

public final class FlagViewModel extends ViewModel {
    public final MutableLiveData<Boolean> mutableFlag = new MutableLiveData<>();
    public final LiveData<Boolean> flag = Transformations.distinctUntilChanged(mutableFlag);
}
