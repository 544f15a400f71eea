package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

// Delivers each new value only once, to a single observer
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * True from a call to setValue() until the first wrapper passes that value on.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(
            LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // A second observer is still registered. Whichever wrapper clears pending first gets each
        // value, and the others get nothing.
        if (hasActiveObservers()) {
            Timber.w(
                    "Multiple observers registered but only one will be notified of changes.");
        }
        // The caller's observer is wrapped so every delivery goes through the pending check.
        super.observe(owner, new SingleEventObserver(this,
                observer));
    }

    @Override
    public void setValue(T t) {
        // The flag is raised before super.setValue(t), so any delivery that call starts already
        // finds it true.
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Sends an event that carries no value.
     */
    public void call() {
        setValue(null);
    }
}
