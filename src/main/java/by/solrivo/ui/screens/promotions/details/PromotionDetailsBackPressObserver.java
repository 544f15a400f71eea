/*
 * Each observed void event makes the activity hosting the promotion details fragment handle a back
 * press. The event carries no data to read.
 */
package by.solrivo.ui.screens.promotions.details;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class PromotionDetailsBackPressObserver implements Observer<Void> {
    public final PromotionDetailsFragment fragment;

    public PromotionDetailsBackPressObserver(PromotionDetailsFragment promotionDetailsFragment) {
        this.fragment = promotionDetailsFragment;
    }

    @Override
    public final void onChanged(Void v) {
        ComponentActivity activity = this.fragment.getActivity();
        // Skipped when the fragment is detached and has no activity, so a late event has no
        // effect.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
