/*
 * Builds a PromotionDetailsViewModel for Koin: it takes the promotion model out of the parameter
 * holder through DestructuringHelper, then resolves DateFormatter, GetPromotionDetailsUseCase and
 * PromotionUseCase from the scope and passes all four to the constructor. Unlike the other
 * definitions in this package, the caller's parameters are read here.
 */
package app.di;

import app.mapping.DateFormatter;
import app.mapping.GetPromotionDetailsUseCase;
import app.mapping.PromotionUseCase;
import app.params.DestructuringHelper;
import app.promotions.PromotionDetailsViewModel;
import by.solrivo.domain.models.PromotionDetailsModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition building a PromotionDetailsViewModel for the promotion the screen passes as its
 * first parameter.
 */
public final class PromotionDetailsViewModelProvider extends Lambda<PromotionDetailsViewModel> implements Function2<Scope, ParametersHolder, PromotionDetailsViewModel> {
    public static final PromotionDetailsViewModelProvider INSTANCE = new PromotionDetailsViewModelProvider();

    public PromotionDetailsViewModelProvider() {
        super(2);
    }

    @Override
    public PromotionDetailsViewModel invoke(Scope viewModel, ParametersHolder it) {
        // The receiver and parameter names go to the helper rather than to explicit null checks;
        // the result is cast to PromotionDetailsModel, so a first parameter of another type fails
        // at this cast before any lookup.
        PromotionDetailsModel promotionDetailsModel = (PromotionDetailsModel) DestructuringHelper.firstComponent(viewModel, "$this$viewModel", it, "$dstr$promotionDetailsModel");
        // The lookups run as separate statements in this order; the first missing binding throws
        // and skips the rest.
        DateFormatter dateFormatter = (DateFormatter) viewModel.get(Reflection.getOrCreateKotlinClass(DateFormatter.class), null, null);
        GetPromotionDetailsUseCase getPromotionDetailsUseCase = (GetPromotionDetailsUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(GetPromotionDetailsUseCase.class), null, null);
        PromotionUseCase promotionUseCase = (PromotionUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(PromotionUseCase.class), null, null);
        return new PromotionDetailsViewModel(promotionDetailsModel, dateFormatter, getPromotionDetailsUseCase, promotionUseCase);
    }
}
