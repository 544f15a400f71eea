/*
 * Recomputes a MediatorLiveData's value whenever a source it observes changes. The changed value
 * itself is ignored, and the combiner is called to produce the new value.
 */
package app.livedata;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Sets the mediator's value from the combiner on every change
public final class CombinedValueObserver implements Observer {
    public final Function0 combiner;
    public final MediatorLiveData mediator;

    public CombinedValueObserver(MediatorLiveData mediator, Function0 combiner) {
        this.mediator = mediator;
        this.combiner = combiner;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData mediatorLiveData = mediator;
        Function0 combiner = this.combiner;
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$mediatorLiveData");
        Intrinsics.checkNotNullParameter(combiner, "$combiner");
        // setValue() must run on the main thread. The combiner is invoked on every change, even
        // when its result equals the current value.
        mediatorLiveData.setValue(combiner.invoke());
    }
}
