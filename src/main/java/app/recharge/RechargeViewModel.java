/*
 * Drives the recharge screen. The constructor starts two coroutines, one loading payment methods
 * and one loading products. It keeps the list of RechargeItem rows and derives from that list the
 * selected item and, together with the selected payment method, whether buying is allowed. Each
 * read-only LiveData field refers to the same object as its mutable counterpart, and several
 * screen-facing names are further aliases of those objects, so a value posted to one is seen
 * through all of them. The loader functions receive this instance, through which the public
 * use-case fields are reachable.
 */
package app.recharge;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.livedata.SingleLiveEvent;
import app.mapping.MainState;
import app.mapping.PaymentCardIconMapper;
import app.mapping.PaymentMethodObserver;
import app.mapping.PaymentMethodsRepository;
import app.mapping.PaymentMethodsService;
import app.mapping.PaymentSystemIconMapper;
import app.mapping.SubscriptionUseCase;
import app.mapping.GetSubscriptionsUseCase;
import app.mapping.UsersBalanceUseCase;
import app.ui.base2.BaseViewModel;

import by.solrivo.domain.models.PaymentMethodModel;
import by.solrivo.domain.models.SubscriptionModel;
import by.solrivo.domain.models.UserBalanceModel;

import app.mediator.MergeKt;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import app.ui.dialog.CommonUtils;
import kotlin.collections.EmptyList;

public final class RechargeViewModel extends BaseViewModel {
    public final MainState getAvailableRecharges;
    public final UsersBalanceUseCase postRecharge;
    public final PaymentMethodsService getPaymentMethods;
    public final PaymentCardIconMapper getPaymentCardTypeImages;
    public final PaymentSystemIconMapper getPaymentSystemTypeImages;
    public final GetSubscriptionsUseCase getAllSubscriptions;
    public final SubscriptionUseCase buySubscription;
    public final SingleLiveEvent rechargeResultMutable;
    public final LiveData rechargeResult;
    public final SingleLiveEvent rechargeErrorMutable;
    public final LiveData rechargeError;
    public final SingleLiveEvent<UserBalanceModel> userBalanceMutable;
    public final LiveData<UserBalanceModel> userBalance;
    public final SingleLiveEvent<SubscriptionModel> subscriptionMutable;
    public final LiveData<SubscriptionModel> subscription;
    public final SingleLiveEvent buySubscriptionResultMutable;
    public final LiveData buySubscriptionResult;
    public final SingleLiveEvent<RechargeListItem> rechargeListItemMutable;
    public final LiveData<RechargeListItem> rechargeListItem;
    /**
     * This is the source for selectedRechargeItem and canBuy. Which item is selected is recorded
     * in this list, through each RechargeItem.selected, not in a separate field.
     */
    public final MutableLiveData<List<RechargeItem>> rechargeItemsMutable;
    public final LiveData<List<RechargeItem>> rechargeItems;
    public final MutableLiveData<List<PaymentMethodModel>> paymentMethodsMutable;
    public final LiveData<PaymentMethodModel> selectedPaymentMethod;
    public final LiveData<RechargeItem> selectedRechargeItem;
    public final LiveData<Boolean> canBuy;
    /**
     * The names the recharge screen and its binding use: the close button (binding index 1), the
     * payment method row (index 2, the same event as rechargeResult), and the screen's views of
     * the top-up result, the no-cards error, the confirmation request, the items and the bought
     * subscription.
     */
    public final SingleLiveEvent addButtonClick = new SingleLiveEvent();
    public final LiveData closeEvent = this.addButtonClick;
    public final SingleLiveEvent paymentMethodClick;
    public final LiveData<UserBalanceModel> paymentResult;
    public final LiveData errorEvent;
    public final LiveData<RechargeListItem> progress;
    public final LiveData<List<RechargeItem>> screenEvent;
    public final LiveData<SubscriptionModel> actionEvent;

    public RechargeViewModel(MainState getAvailableRecharges, UsersBalanceUseCase postRecharge, PaymentMethodsService
            getPaymentMethods, PaymentMethodObserver getSelectedPaymentMethod, PaymentMethodsRepository selectPaymentMethod,
                             PaymentCardIconMapper getPaymentCardTypeImages, PaymentSystemIconMapper getPaymentSystemTypeImages,
                             GetSubscriptionsUseCase getAllSubscriptions, SubscriptionUseCase buySubscription) {
        super();
        this.getAvailableRecharges = getAvailableRecharges;
        this.postRecharge = postRecharge;
        this.getPaymentMethods = getPaymentMethods;
        this.getPaymentCardTypeImages = getPaymentCardTypeImages;
        this.getPaymentSystemTypeImages = getPaymentSystemTypeImages;
        this.getAllSubscriptions = getAllSubscriptions;
        this.buySubscription = buySubscription;
        // Each read-only field is assigned the mutable object right after it, so both names always
        // refer to the same instance.
        this.rechargeResultMutable = new SingleLiveEvent();
        this.rechargeResult = this.rechargeResultMutable;
        this.rechargeErrorMutable = new SingleLiveEvent();
        this.rechargeError = this.rechargeErrorMutable;
        // Created but never kept.
        new SingleLiveEvent();
        new SingleLiveEvent();
        this.userBalanceMutable = new SingleLiveEvent<>();
        this.userBalance = this.userBalanceMutable;
        this.subscriptionMutable = new SingleLiveEvent<>();
        this.subscription = this.subscriptionMutable;
        this.buySubscriptionResultMutable = new SingleLiveEvent();
        this.buySubscriptionResult = this.buySubscriptionResultMutable;
        this.rechargeListItemMutable = new SingleLiveEvent<>();
        this.rechargeListItem = this.rechargeListItemMutable;
        // A SingleLiveEvent is stored in a MutableLiveData field, so rechargeItems, screenEvent
        // and the derived selectedRechargeItem and canBuy all observe this one event object.
        this.rechargeItemsMutable = new SingleLiveEvent<>();
        this.rechargeItems = this.rechargeItemsMutable;
        // These are aliases, not copies: paymentMethodClick is rechargeResultMutable, and the
        // names after it point at fields already set above. Moved above those assignments, they
        // would hold null.
        this.paymentMethodClick = this.rechargeResultMutable;
        this.paymentResult = this.userBalance;
        this.errorEvent = this.rechargeError;
        this.progress = this.rechargeListItem;
        this.screenEvent = this.rechargeItems;
        this.actionEvent = this.subscription;
        // Starts as an empty list so readers see no methods rather than null before loading.
        this.paymentMethodsMutable = new MutableLiveData<>(CollectionsKt.<PaymentMethodModel>emptyList());
        // getSelectedPaymentMethod is not stored; its LiveData is read once here and kept.
        this.selectedPaymentMethod = getSelectedPaymentMethod.getPaymentMethod();
        // Whenever rechargeItems emits a list, the finder returns its first selected row or null.
        // Like any Transformations.map result, it recomputes only while observed.
        this.selectedRechargeItem = (LiveData) Transformations.map(this.rechargeItems, new SelectedRechargeItemFinder<>()::apply);
        // True once an item is selected and a payment method is chosen.
        this.canBuy = MergeKt.merge(new LiveData[]{this.rechargeItems, this.selectedPaymentMethod}, new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                // invoke ignores which source fired and rereads the current items and payment
                // method value, so the answer is the same whichever of the two changed.
                boolean result = false;
                List items = rechargeItems.getValue();
                LiveData paymentMethod = selectedPaymentMethod;
                // paymentMethod is the LiveData itself and is checked here only as an object; its
                // held value is checked at the end. A list that is null or not yet set gives
                // false.
                if (items != null && paymentMethod != null) {
                    Iterator iterator = items.iterator();

                    Object selectedItem;
                    // Scans for the first row whose selected flag is true; selectedItem stays null
                    // when the list is empty or no row is selected.
                    do {
                        if (!iterator.hasNext()) {
                            selectedItem = null;
                            break;
                        }

                        selectedItem = iterator.next();
                    } while(!((RechargeItem)selectedItem).selected);

                    // Rows [A unselected, B selected] with a chosen payment method give true. The
                    // same rows with no method value, or all rows unselected, give false.
                    result = selectedItem != null && paymentMethod.getValue() != null;
                }

                return result;
            }
        });

        // Both loaders start at construction in viewModelScope, so they are cancelled when the
        // ViewModel is cleared. They run independently, and nothing here decides which finishes
        // first.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadPaymentMethodsCoroutineKt.loadPaymentMethods(scope, this, this, continuation));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadProductsCoroutineKt.loadProducts(scope, this, this, continuation));

    }
}
