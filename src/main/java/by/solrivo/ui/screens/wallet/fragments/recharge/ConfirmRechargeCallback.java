/*
 * Reads the selected row and payment method from RechargeViewModel. When both exist, it launches a
 * coroutine in the view model's scope that runs either the recharge or the subscription purchase
 * function.
 */
package by.solrivo.ui.screens.wallet.fragments.recharge;

import androidx.lifecycle.ViewModelKt;

import app.recharge.BuySubscriptionCoroutineKt;
import app.recharge.RechargeCoroutineKt;
import app.recharge.RechargeItem;
import app.recharge.RechargeViewModel;

import by.solrivo.domain.models.PaymentMethodModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The confirmation dialog's OK: pays for the selected row with the selected payment method, a
 * product as a balance top-up, a subscription as a purchase. Without both selections nothing
 * starts.
 */
public final class ConfirmRechargeCallback extends Lambda<Unit> implements Function0<Unit> {
    public final RechargeFragment fragment;

    public ConfirmRechargeCallback(RechargeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        final RechargeViewModel viewModel = this.fragment.getViewModel();
        final RechargeItem item = viewModel.selectedRechargeItem.getValue();
        final PaymentMethodModel paymentMethod = viewModel.selectedPaymentMethod.getValue();
        // If either selection is missing, the callback returns Unit and starts nothing.
        if (item == null || paymentMethod == null) {
            return Unit.INSTANCE;
        }
        // rechargeModel is checked first, so a row holding both models is paid as a top-up, and a
        // row with neither starts nothing.
        if (item.rechargeModel != null) {
            // viewModelScope cancels the work when the view model is cleared, and
            // CoroutineStart.DEFAULT schedules it at once on the scope's dispatcher.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> RechargeCoroutineKt.recharge(scope, viewModel, viewModel, item.rechargeModel, paymentMethod, continuation));
        } else if (item.subscriptionModel != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> BuySubscriptionCoroutineKt.buySubscription(scope, viewModel, viewModel, item.subscriptionModel, paymentMethod, continuation));
        }
        // Returns as soon as the coroutine is launched, without waiting for the payment.
        return Unit.INSTANCE;
    }
}
