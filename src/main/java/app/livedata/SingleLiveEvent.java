package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import nh.j_2;

// Delivers each new value only once, to a single observer
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * True from a call to l() until the first wrapper passes that value on.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(
            LifecycleOwner owner, Observer<? super T> observer) {
        j_2.e(owner, "owner");
        // A second observer is still registered. Whichever wrapper clears pending first gets each
        // value, and the others get nothing.
        if (e()) {
            ql.a_2.a.e(
                    "Multiple observers registered but only one will be notified of changes.");
        }
        // The caller's observer is wrapped so every delivery goes through the pending check.
        super.observe(owner, new SingleEventObserver(this,
                observer));
    }

    @Override
    public void l(T t) {
        // The flag is raised before super.l(t), so any delivery that call starts already finds it
        // true.
        pending.set(true);
        super.l(t);
    }
}
