package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

// Observer that automatically removes itself on receiving an event
public final class SelfRemovingObserver implements Observer<Object> {
    public final Observer<Object> observer;
    public final LiveData<Object> source;

    /**
     * source is the object that k(this) is later called on.
     */
    public SelfRemovingObserver(Observer<Object> observer, LiveData<Object> source) {
        this.observer = observer;
        this.source = source;
    }

    @Override
    public void onChanged(Object obj) {
        // The delegate runs before k(this). If it throws, k is never reached.
        observer.onChanged(obj);
        source.k(this);
    }
}
