/*
 * No-argument callback that closes the start-rent screen by finishing the fragment's host
 * activity.
 */
package by.solrivo.ui.screens.rent.start;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseRentHandler extends Lambda<Unit> implements Function0<Unit> {
    public final StartRentFragment fragment;

    public CloseRentHandler(StartRentFragment startRentFragment) {
        super(0);
        this.fragment = startRentFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        closeScreen();
        return Unit.INSTANCE;
    }

    public final void closeScreen() {
        // requireActivity throws IllegalStateException when no activity is attached, so invoke
        // must run while the fragment is attached.
        this.fragment.requireActivity().finish();
    }
}
