/*
 * Provides a single-argument callback that opens the promotion details screen for a tapped
 * promotion. It wraps the model in an OpenPromotionDetailsAction, which the navigation controller
 * receives as its directions.
 */
package by.solrivo.ui.screens.promotions.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.promotions2.OpenPromotionDetailsAction;
import app.ui.dialog.SubscriptionMapper;

import by.solrivo.domain.models.PromotionDetailsModel;

public final class PromotionsListClickHandler extends Lambda<Unit> implements Function1<PromotionDetailsModel, Unit> {
    public final PromotionsListFragment fragment;

    public PromotionsListClickHandler(PromotionsListFragment promotionsListFragment) {
        super(1);
        this.fragment = promotionsListFragment;
    }

    @Override
    public final Unit invoke(PromotionDetailsModel promotionDetailsModel) {
        SubscriptionMapper.findNavController(this.fragment).navigate(new OpenPromotionDetailsAction(promotionDetailsModel));
        // Returns Unit after navigating so the handler satisfies Kotlin's function type and can be
        // passed where a Kotlin lambda is expected.
        return Unit.INSTANCE;
    }
}
