package app.livedata;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

// Observer wrapper for SingleLiveEvent
public final class SingleEventObserver implements Observer {
    public final Observer observer;
    public final SingleLiveEvent owner;

    public SingleEventObserver(SingleLiveEvent owner, Observer observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        // Both fields are read into locals and checked each time a value arrives.
        SingleLiveEvent liveEvent = owner;
        Observer delegate = observer;
        Intrinsics.checkNotNullParameter(liveEvent, "this$0");
        Intrinsics.checkNotNullParameter(delegate, "$observer");
        // compareAndSet clears the flag as it reads it, so a value set by setValue() is passed on once. A
        // redelivery with the flag already false is dropped.
        if (liveEvent.pending.compareAndSet(true, false)) {
            delegate.onChanged(obj);
        }
    }
}
