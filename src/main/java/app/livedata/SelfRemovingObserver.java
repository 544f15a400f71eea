package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

// Observer that automatically removes itself on receiving an event
public final class SelfRemovingObserver implements Observer<Object> {
    public final Observer<Object> observer;
    public final LiveData<Object> source;

    /**
     * source is the object that removeObserver(this) is later called on.
     */
    public SelfRemovingObserver(Observer<Object> observer, LiveData<Object> source) {
        this.observer = observer;
        this.source = source;
    }

    @Override
    public void onChanged(Object obj) {
        // The delegate runs before removeObserver(this). If it throws, removeObserver is never reached.
        observer.onChanged(obj);
        source.removeObserver(this);
    }
}
