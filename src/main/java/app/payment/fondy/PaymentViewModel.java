/*
 * View model for the payment screen with a one-shot result event and the init model. Each is also
 * exposed as a LiveData field that is the same object as its mutable counterpart.
 */
package app.payment.fondy;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;

import app.ui.base2.BaseViewModel;

public final class PaymentViewModel extends BaseViewModel {
    public final SingleLiveEvent mutableResult = new SingleLiveEvent();
    public final LiveData result;
    public final MutableLiveData<InitFondyModelItem> mutableInitModel;
    public final LiveData<InitFondyModelItem> initModel;

    public PaymentViewModel() {
        super();
        // Result and initModel are aliases, not copies, so whatever is triggered or set on the
        // mutable fields reaches their observers.
        LiveData liveData = this.mutableResult;
        this.result = liveData;
        this.mutableInitModel = new MutableLiveData();
        liveData = this.mutableInitModel;
        this.initModel = liveData;
    }
}
