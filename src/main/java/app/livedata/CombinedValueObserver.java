package app.livedata;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import mh.a_2;
import nh.j_2;

// Sets the mediator's value from the combiner on every change
public final class CombinedValueObserver implements Observer {
    public final a_2 combiner;
    public final MediatorLiveData mediator;

    public CombinedValueObserver(MediatorLiveData mediator, a_2 combiner) {
        this.mediator = mediator;
        this.combiner = combiner;
    }

    /**
     * The incoming obj is ignored.
     */
    @Override
    public final void onChanged(Object obj) {
        MutableLiveData mediatorLiveData = mediator;
        a_2 combiner = this.combiner;
        j_2.e(mediatorLiveData, "$mediatorLiveData");
        j_2.e(combiner, "$combiner");
        // The mediator's new value comes entirely from combiner.n(), so the combiner must read its
        // own inputs. Any single change recomputes the whole value.
        mediatorLiveData.l(combiner.n());
    }
}
