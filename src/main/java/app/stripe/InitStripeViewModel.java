package app.stripe;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.f0_2;

import app.livedata.SingleLiveEvent;
import app.ui.base2.BaseViewModel;

public final class InitStripeViewModel extends BaseViewModel {
    public final SingleLiveEvent modelState = new SingleLiveEvent<>();
    /**
     * Observers get only the LiveData views. Writes go through modelState and mutableModelItem.
     */
    public final LiveData state = this.modelState;
    public final f0_2<InitStripeModel> mutableModelItem = new f0_2<>();
    public final LiveData<InitStripeModel> modelItem = this.mutableModelItem;
}
