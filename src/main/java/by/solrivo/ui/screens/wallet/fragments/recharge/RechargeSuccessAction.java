package by.solrivo.ui.screens.wallet.fragments.recharge;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * OK on the top-up success dialog: the recharge screen is left.
 */
public final class RechargeSuccessAction extends Lambda<Unit> implements Function0<Unit> {
    public final RechargeFragment fragment;

    public RechargeSuccessAction(RechargeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
