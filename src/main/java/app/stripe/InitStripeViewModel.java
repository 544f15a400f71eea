package app.stripe;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;
import app.ui.base2.BaseViewModel;

public final class InitStripeViewModel extends BaseViewModel {
    public final SingleLiveEvent modelState = new SingleLiveEvent<>();
    /**
     * Observers get only the LiveData views. Writes go through modelState and mutableModelItem.
     */
    public final LiveData state = this.modelState;
    /** The same event under the names the Stripe screen and its web view client use. */
    public final SingleLiveEvent mutableModel = this.modelState;
    public final LiveData model = this.modelState;
    public final MutableLiveData<InitStripeModel> mutableModelItem = new MutableLiveData<>();
    public final LiveData<InitStripeModel> modelItem = this.mutableModelItem;
}
