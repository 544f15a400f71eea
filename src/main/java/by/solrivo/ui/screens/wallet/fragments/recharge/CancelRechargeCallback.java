/*
 * A stateless no-argument callback that returns Unit and does nothing else.
 */
package by.solrivo.ui.screens.wallet.fragments.recharge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The confirmation dialog's cancel: nothing is paid.
 */
public final class CancelRechargeCallback extends Lambda<Unit> implements Function0<Unit> {
    /**
     * One shared instance serves every caller, since the callback keeps no state.
     */
    public static final CancelRechargeCallback INSTANCE = new CancelRechargeCallback();

    public CancelRechargeCallback() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
