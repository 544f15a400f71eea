/*
 * Holds state for coupon activation: the use case, a text input that starts empty, and two
 * single-event streams.
 */
package app.coupon;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import app.livedata.SingleLiveEvent;
import app.mapping.UserUseCase;
import app.ui.base2.BaseViewModel;

public final class ActivateCouponViewModel extends BaseViewModel {
    public final UserUseCase activateCoupon;
    public final LiveData message;
    public final LiveData<String> result;
    public final ObservableField<String> input;

    public final SingleLiveEvent mutableMessage = new SingleLiveEvent();

    public final SingleLiveEvent<String> resultData;

    public ActivateCouponViewModel(final UserUseCase activateCoupon) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activateCoupon, "activateCoupon");
        this.activateCoupon = activateCoupon;
        final SingleLiveEvent<String> resultData = new SingleLiveEvent<>();
        this.resultData = resultData;
        // result and resultData are the same object: writes go through the SingleLiveEvent field,
        // and observers get the LiveData type. message pairs with mutableMessage the same way, and
        // the field initializer has already set it.
        this.result = resultData;
        this.message = this.mutableMessage;
        this.input = new ObservableField<String>("");
    }
}
