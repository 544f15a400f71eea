package app.paydebt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.f0_2;

import app.failure.CoroutineLauncher;
import app.livedata.SingleLiveEvent;
import app.mapping.PaymentCardIconMapper;
import app.mapping.PaymentMethodObserver;
import app.mapping.PaymentMethodsRepository;
import app.mapping.PaymentMethodsService;
import app.mapping.PaymentSystemIconMapper;
import app.mapping.RideAccessor;
import app.ui.base2.BaseViewModel;
import app.ui.dialog.CommonUtils;

import by.solrivo.domain.models.PaymentDetailsModel;
import by.solrivo.domain.models.PaymentMethodModel;
import by.solrivo.domain.models.RideModel;
import by.solrivo.domain.models.Rides;

import collections.EmptyList;

import java.util.Iterator;
import java.util.List;

import jvm.Intrinsics;

/**
 * Works out the total debt and its currency from the given rides, then starts loading the payment
 * methods.
 */
public final class PayDebtDetailViewModel extends BaseViewModel {
    public final float debtAmount;
    public final String currency;
    public final Rides rides;
    public final PaymentMethodsService getPaymentMethods;
    public final PaymentCardIconMapper getPaymentCardTypeImages;
    public final PaymentSystemIconMapper getPaymentSystemTypeImages;
    public final RideAccessor payDebt;
    public final SingleLiveEvent mutableState;
    /**
     * state and actions are the read-only views of the two mutable events.
     */
    public final LiveData state;
    public final SingleLiveEvent mutableActions;
    public final LiveData actions;
    public final f0_2<List<PaymentMethodModel>> paymentMethods;
    public final LiveData<PaymentMethodModel> selectedPaymentMethod;

    public PayDebtDetailViewModel(Rides rides, PaymentMethodsService getPaymentMethods, PaymentMethodObserver getSelectedPaymentMethod, PaymentMethodsRepository selectPaymentMethod, PaymentCardIconMapper getPaymentCardTypeImages, PaymentSystemIconMapper getPaymentSystemTypeImages, RideAccessor payDebt) {
        super();
        Intrinsics.e(rides, "rides");
        Intrinsics.e(getPaymentMethods, "getPaymentMethods");
        Intrinsics.e(getSelectedPaymentMethod, "getSelectedPaymentMethod");
        Intrinsics.e(selectPaymentMethod, "selectPaymentMethod");
        Intrinsics.e(getPaymentCardTypeImages, "getPaymentCardTypeImages");
        Intrinsics.e(getPaymentSystemTypeImages, "getPaymentSystemTypeImages");
        Intrinsics.e(payDebt, "payDebt");
        this.rides = rides;
        this.getPaymentMethods = getPaymentMethods;
        this.getPaymentCardTypeImages = getPaymentCardTypeImages;
        this.getPaymentSystemTypeImages = getPaymentSystemTypeImages;
        this.payDebt = payDebt;
        SingleLiveEvent singleLiveEvent = new SingleLiveEvent<>();
        this.mutableState = singleLiveEvent;
        this.state = singleLiveEvent;
        SingleLiveEvent singleLiveEvent2 = new SingleLiveEvent<>();
        this.mutableActions = singleLiveEvent2;
        this.actions = singleLiveEvent2;
        // Starts as an empty list, so observers see no methods until the load fills it.
        this.paymentMethods = new f0_2<>(EmptyList.INSTANCE);
        this.selectedPaymentMethod = getSelectedPaymentMethod.getPaymentMethod();
        Iterator<RideModel> it = rides.getRides().iterator();
        double total = 0.0d;
        while (it.hasNext()) {
            // Rides without payment details count as 0. For example, 2.5 + none + 1.25 gives 3.75.
            PaymentDetailsModel paymentDetails = ((RideModel) it.next()).getPaymentDetails();
            total += paymentDetails == null ? 0.0d : paymentDetails.getDebitCash();
        }
        // The sum is kept as a double and narrowed to float only once, so rounding happens on the
        // total rather than on each ride.
        this.debtAmount = (float) total;
        // The currency comes from the first ride only, and the others are not compared. An empty
        // rides list throws here.
        this.currency = ((RideModel) this.rides.getRides().get(0)).getCurrency();
        // This is launched last, so every field is already set when the job runs.
        CoroutineLauncher.launch(CommonUtils.getViewModelScope(this), null, 0, new GetPaymentMethodsLock(this, null, this), 3, null);
    }
}
