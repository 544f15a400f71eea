/*
 * Relays a toggle of the auto top-up switch to the balance screen. On each checked change it reads
 * the BalanceViewModel from the UserBalanceBinding reached through the action. It then launches
 * ToggleAutoTopUpCoroutineKt.toggleAutoTopUp with the new checked state in that view model's
 * scope.
 */
package app.ui.images;

import android.widget.CompoundButton;

import app.ui.callbacks.ForwardingCallback;

import balance.BalanceViewModel;
import balance.ToggleAutoTopUpCoroutineKt;

import app.databinding.UserBalanceBinding;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final AutoTopUpAction action;

    public CheckedChangeListener(AutoTopUpAction autoTopUpAction) {
        this.action = autoTopUpAction;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AutoTopUpAction action = this.action;
        Intrinsics.checkNotNullParameter(action, "$action");
        // The action must be a ForwardingCallback whose callback is a UserBalanceBinding, or these
        // casts throw ClassCastException.
        BalanceViewModel balanceViewModel = ((UserBalanceBinding) ((ForwardingCallback) action).callback).getSettings();
        // With no view model on the binding the toggle is ignored, though the switch itself
        // already shows the new state.
        if ((balanceViewModel != null ? 1 : 0) != 0) {
            Objects.requireNonNull(balanceViewModel);
            BuildersKt.launch(ViewModelKt.getViewModelScope(balanceViewModel), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (scope, continuation) -> ToggleAutoTopUpCoroutineKt.toggleAutoTopUp(balanceViewModel, isChecked, continuation));
        }
    }
}
