/*
 * Holds the Adyen payment screen's one-shot event and its init model, each exposed as a read-only
 * LiveData that is the same object as its mutable field; writers use the mutable names and
 * observers the read-only ones.
 */
package app.payment.adyen;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.base2.BaseViewModel;

import app.livedata.SingleLiveEvent;

public final class AdyenViewModel extends BaseViewModel {
    public final SingleLiveEvent mutableEvent = new SingleLiveEvent();
    public final LiveData event;
    public final MutableLiveData<InitAdyenModelItem> mutableInitModel;
    public final LiveData<InitAdyenModelItem> initModel;

    public AdyenViewModel() {
        this.event = this.mutableEvent;
        this.mutableInitModel = new MutableLiveData<>();
        this.initModel = this.mutableInitModel;
    }
}
