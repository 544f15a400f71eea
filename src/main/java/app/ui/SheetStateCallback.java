/*
 * Passes bottom-sheet state changes to the owning BaseBottomSheet's onItemSelected with the sheet
 * view and the new state; slide events do nothing beyond a null check of the owner.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BaseBottomSheet owner;

    public SheetStateCallback(
            BaseBottomSheet owner
    ) {
        super();
        this.owner = owner;
    }

    @Override
    public void onStateChanged(View bottomSheet, @BottomSheetBehavior.State int newState) {
        owner.onItemSelected(bottomSheet, newState);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        Objects.requireNonNull(owner);
    }
}
