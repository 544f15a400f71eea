/*
 * Holds the state of the payment methods screen: loading, the list of methods and the chosen
 * method, each exposed as a read-only LiveData view of a mutable holder. The constructor stores
 * the services and icon mappers, then launches loadPaymentMethods in the view model's scope.
 * Loading therefore starts on creation and is cancelled when the view model is cleared.
 */
package payment.methods;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;
import app.mapping.PaymentCardIconMapper;
import app.mapping.PaymentGateway;
import app.mapping.PaymentMethodsRepository;
import app.mapping.PaymentMethodsService;
import app.mapping.PaymentSystemIconMapper;
import app.ui.base2.BaseViewModel;

import by.solrivo.domain.models.PaymentMethodModel;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

public final class PaymentMethodsViewModel extends BaseViewModel {
    public final PaymentMethodsService getPaymentMethods;
    public final PaymentMethodsRepository selectPaymentMethod;
    public final PaymentCardIconMapper getPaymentCardTypeImages;
    public final PaymentSystemIconMapper getPaymentSystemTypeImages;

    public final SingleLiveEvent<Boolean> mutableLoading = new SingleLiveEvent<>();
    public final LiveData<Boolean> loading = mutableLoading;

    /**
     * Starts with CollectionsKt.emptyList(), so observers get a value at once, before the load finishes.
     */
    public final MutableLiveData<List<PaymentMethodModel>> mutablePaymentMethods = new MutableLiveData<>(CollectionsKt.emptyList());
    /**
     * Same object as mutablePaymentMethods, typed as LiveData so observers cannot post to it.
     */
    public final LiveData<List<PaymentMethodModel>> paymentMethods = mutablePaymentMethods;

    public final SingleLiveEvent<PaymentMethodModel> mutableSelection = new SingleLiveEvent<>();
    public final LiveData<PaymentMethodModel> selection = mutableSelection;

    public PaymentMethodsViewModel(
            PaymentMethodsService getPaymentMethods,
            PaymentGateway initPaymentMethod,
            PaymentMethodsRepository selectPaymentMethod,
            PaymentCardIconMapper getPaymentCardTypeImages,
            PaymentSystemIconMapper getPaymentSystemTypeImages
    ) {
        this.getPaymentMethods = getPaymentMethods;
        this.selectPaymentMethod = selectPaymentMethod;
        this.getPaymentCardTypeImages = getPaymentCardTypeImages;
        this.getPaymentSystemTypeImages = getPaymentSystemTypeImages;

        // The launch comes after all fields are assigned, since the coroutine receives this and
        // may read them as soon as it runs.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadPaymentMethodsCoroutineKt.loadPaymentMethods(this, continuation));
    }
}
