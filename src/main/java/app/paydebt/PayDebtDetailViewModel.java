/*
 * Builds state for a screen that settles debt across several rides. The constructor stores the
 * injected services and exposes the selected payment method from the observer. It sums every
 * ride's cash debit into debtAmount and takes the currency from the first ride. Last, it starts a
 * coroutine in the view model scope that loads payment methods. Actions and debt state are
 * one-shot events exposed as read-only LiveData.
 */
package app.paydebt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;
import app.mapping.PaymentCardIconMapper;
import app.mapping.PaymentMethodObserver;
import app.mapping.PaymentMethodsRepository;
import app.mapping.PaymentMethodsService;
import app.mapping.PaymentSystemIconMapper;
import app.mapping.RideAccessor;
import app.ui.base2.BaseViewModel;

import by.solrivo.domain.models.PaymentDetailsModel;
import by.solrivo.domain.models.PaymentMethodModel;
import by.solrivo.domain.models.RideModel;
import by.solrivo.domain.models.Rides;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.ui.dialog.CommonUtils;

public final class PayDebtDetailViewModel extends BaseViewModel {
    /**
     * Total cash debit over all rides, fixed at construction; later changes to rides do not update
     * it.
     */
    public final float debtAmount;
    public final String currency;
    public final Rides rides;
    public final PaymentMethodsService getPaymentMethods;
    public final PaymentCardIconMapper getPaymentCardTypeImages;
    public final PaymentSystemIconMapper getPaymentSystemTypeImages;
    public final RideAccessor payDebt;
    /**
     * actions is the read-only view of the mutable event; the state pair is BaseViewModel's.
     */
    public final SingleLiveEvent mutableActions;
    public final LiveData actions;
    public final SingleLiveEvent mutableDebtState = new SingleLiveEvent<>();
    public final LiveData debtState = mutableDebtState;
    public final MutableLiveData<List<PaymentMethodModel>> paymentMethods;
    public final LiveData<PaymentMethodModel> selectedPaymentMethod;

    public PayDebtDetailViewModel(Rides rides, PaymentMethodsService getPaymentMethods, PaymentMethodObserver getSelectedPaymentMethod, PaymentMethodsRepository selectPaymentMethod, PaymentCardIconMapper getPaymentCardTypeImages, PaymentSystemIconMapper getPaymentSystemTypeImages, RideAccessor payDebt) {
        super();
        Intrinsics.checkNotNullParameter(rides, "rides");
        Intrinsics.checkNotNullParameter(getPaymentMethods, "getPaymentMethods");
        Intrinsics.checkNotNullParameter(getSelectedPaymentMethod, "getSelectedPaymentMethod");
        Intrinsics.checkNotNullParameter(selectPaymentMethod, "selectPaymentMethod");
        Intrinsics.checkNotNullParameter(getPaymentCardTypeImages, "getPaymentCardTypeImages");
        Intrinsics.checkNotNullParameter(getPaymentSystemTypeImages, "getPaymentSystemTypeImages");
        Intrinsics.checkNotNullParameter(payDebt, "payDebt");
        this.rides = rides;
        this.getPaymentMethods = getPaymentMethods;
        this.getPaymentCardTypeImages = getPaymentCardTypeImages;
        this.getPaymentSystemTypeImages = getPaymentSystemTypeImages;
        this.payDebt = payDebt;
        SingleLiveEvent singleLiveEvent2 = new SingleLiveEvent<>();
        this.mutableActions = singleLiveEvent2;
        this.actions = singleLiveEvent2;
        // Starts as an empty list rather than null, so observers can read it before the load
        // coroutine does anything.
        this.paymentMethods = new MutableLiveData<>(CollectionsKt.emptyList());
        this.selectedPaymentMethod = getSelectedPaymentMethod.getPaymentMethod();
        // Rides with no payment details add 0. For example, debits of 2.5, none and 1.0 give 3.5.
        Iterator<RideModel> it = rides.getRides().iterator();
        double total = 0.0d;
        while (it.hasNext()) {
            PaymentDetailsModel paymentDetails = ((RideModel) it.next()).getPaymentDetails();
            total += paymentDetails == null ? 0.0d : paymentDetails.getDebitCash();
        }
        // The sum is kept in double and narrowed to float once, so float rounding applies only to
        // the final total.
        this.debtAmount = (float) total;
        // The first ride's currency stands for all rides. get(0) needs at least one ride, so an
        // empty list throws IndexOutOfBoundsException here.
        this.currency = ((RideModel) this.rides.getRides().get(0)).getCurrency();
        // Launched after every field is assigned, because the job receives this view model and
        // would otherwise see unset fields.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GetPaymentMethodsLockKt.getPaymentMethodsLock(this, continuation));
    }
}
