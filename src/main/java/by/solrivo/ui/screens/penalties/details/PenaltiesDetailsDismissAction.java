/*
 * Acts as a zero-argument callback that, when invoked, triggers the errorDismissedEvent of the
 * penalty details state bound to the fragment. This lets that state react once an error is
 * dismissed.
 */
package by.solrivo.ui.screens.penalties.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.penalties.PenaltyDetailsState;
import app.ui.dialog.SubscriptionMapper;

public final class PenaltiesDetailsDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public final PenaltiesDetailsFragment fragment;

    public PenaltiesDetailsDismissAction(PenaltiesDetailsFragment penaltiesDetailsFragment) {
        super(0);
        this.fragment = penaltiesDetailsFragment;
    }

    @Override
    public final Unit invoke() {
        PenaltyDetailsState state = this.fragment.getBinding().getViewModel();
        // If the binding holds no state, the callback does nothing and still returns Unit.
        if (state != null) {
            SubscriptionMapper.trigger(state.errorDismissedEvent);
        }
        return Unit.INSTANCE;
    }
}
