package app.payment.adyen;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.f0_2;

import app.ui.base2.BaseViewModel;

import app.livedata.SingleLiveEvent;

/**
 * event and initModel are the same objects as their mutable fields, exposed to observers as
 * LiveData.
 */
public final class AdyenViewModel extends BaseViewModel {
    public final SingleLiveEvent mutableEvent = new SingleLiveEvent();
    public final LiveData event;
    public final f0_2<InitAdyenModelItem> mutableInitModel;
    public final LiveData<InitAdyenModelItem> initModel;

    public AdyenViewModel() {
        this.event = this.mutableEvent;
        this.mutableInitModel = new f0_2<>();
        this.initModel = this.mutableInitModel;
    }
}
