/*
 * Every emission of the observed void event becomes a back press on the activity that hosts the
 * promotions list fragment.
 */
package by.solrivo.ui.screens.promotions.list;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

public final class PromotionsListBackPressObserver implements Observer<Void> {
    public final PromotionsListFragment fragment;

    public PromotionsListBackPressObserver(PromotionsListFragment promotionsListFragment) {
        this.fragment = promotionsListFragment;
    }

    @Override
    public final void onChanged(Void v) {
        ComponentActivity activity = this.fragment.getActivity();
        // When the fragment has no host activity, as after detachment, the event is silently
        // ignored.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
