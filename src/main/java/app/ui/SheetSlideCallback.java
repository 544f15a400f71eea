/*
 * Forwards every bottom-sheet state change and slide offset unchanged to the owning
 * BaseSlidingBottomSheet, so the sheet class handles both events itself.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetSlideCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BaseSlidingBottomSheet owner;

    public SheetSlideCallback(
            BaseSlidingBottomSheet owner
    ) {
        super();
        this.owner = owner;
    }

    @Override
    public void onStateChanged(View bottomSheet, @BottomSheetBehavior.State int newState) {
        owner.onStateChanged(bottomSheet, newState);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // slideOffset grows from 0 when collapsed to 1 when expanded, and goes negative toward
        // hidden.
        owner.onSlide(bottomSheet, slideOffset);
    }
}
