/*
 * Creates a PromotionsListViewModel from two scope lookups, a DateFormatter and a
 * PromotionItemsUseCase, passed to its constructor in that order. The parameters holder is only
 * checked for null.
 */
package app.di;

import app.mapping.DateFormatter;
import app.mapping.PromotionItemsUseCase;
import app.promotions2.PromotionsListViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition building the promotions list view model.
 */
public final class PromotionsListViewModelProvider extends Lambda<PromotionsListViewModel> implements Function2<Scope, ParametersHolder, PromotionsListViewModel> {
    /**
     * Stateless shared instance.
     */
    public static final PromotionsListViewModelProvider INSTANCE = new PromotionsListViewModelProvider();

    public PromotionsListViewModelProvider() {
        super(2);
    }

    @Override
    public PromotionsListViewModel invoke(Scope viewModel, ParametersHolder it) {
        // Guards both arguments; a null throws before either lookup.
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments evaluate left to right, so a missing DateFormatter binding throws before the
        // use case is resolved; the two nulls request the unqualified definition with no
        // parameters.
        return new PromotionsListViewModel((DateFormatter) viewModel.get(Reflection.getOrCreateKotlinClass(DateFormatter.class), null, null), (PromotionItemsUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(PromotionItemsUseCase.class), null, null));
    }
}
