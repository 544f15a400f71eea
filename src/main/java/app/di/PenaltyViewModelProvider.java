/*
 * Builds a PenaltyDetailsState from a PenaltyModel supplied by the caller and six dependencies
 * resolved from the scope: PenaltyUseCase, DateFormatter and four payment-method types. The
 * payment types are the same ones RechargeViewModel receives in MainViewModelProvider, except
 * PaymentSystemIconMapper. Every lookup completes before the constructor runs.
 */
package app.di;

import app.mapping.DateFormatter;
import app.mapping.PaymentCardIconMapper;
import app.mapping.PaymentMethodObserver;
import app.mapping.PaymentMethodsRepository;
import app.mapping.PaymentMethodsService;
import app.mapping.PenaltyUseCase;
import app.params.DestructuringHelper;
import app.penalties.PenaltyDetailsState;
import by.solrivo.domain.models.PenaltyModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PenaltyViewModelProvider extends Lambda<PenaltyDetailsState> implements Function2<Scope, ParametersHolder, PenaltyDetailsState> {
  public static final PenaltyViewModelProvider INSTANCE = new PenaltyViewModelProvider();

  public PenaltyViewModelProvider() {
    super(2);
  }

  @Override
  public PenaltyDetailsState invoke(Scope viewModel, ParametersHolder it) {
    // The first destructured parameter must be a PenaltyModel; it is cast here, before any scope
    // lookup, so a wrong type fails without resolving anything.
    PenaltyModel penaltyModel = (PenaltyModel) DestructuringHelper.firstComponent(viewModel, "$this$viewModel", it, "$dstr$penaltyModel");
    PenaltyUseCase penaltyUseCase = (PenaltyUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(PenaltyUseCase.class), null, null);
    DateFormatter dateFormatter = (DateFormatter) viewModel.get(Reflection.getOrCreateKotlinClass(DateFormatter.class), null, null);
    PaymentCardIconMapper paymentCardIconMapper = (PaymentCardIconMapper) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentCardIconMapper.class), null, null);
    PaymentMethodsService paymentMethodsService = (PaymentMethodsService) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentMethodsService.class), null, null);
    PaymentMethodObserver paymentMethodObserver = (PaymentMethodObserver) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentMethodObserver.class), null, null);
    PaymentMethodsRepository paymentMethodsRepository = (PaymentMethodsRepository) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentMethodsRepository.class), null, null);
    // PaymentCardIconMapper is resolved third but passed last, after the service, observer and
    // repository; keep this argument order matched to the constructor when adding dependencies.
    return new PenaltyDetailsState(penaltyModel, penaltyUseCase, dateFormatter, paymentMethodsService, paymentMethodObserver, paymentMethodsRepository, paymentCardIconMapper);
  }
}
