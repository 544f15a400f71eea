/*
 * Assembles a RechargeViewModel from one value obtained through ClassInvokeUtils.invokeWithClass
 * and cast to MainState, plus eight dependencies looked up from the scope by type. Each lookup
 * passes no qualifier and no parameters, so the unqualified definition of each type is used. Every
 * lookup runs before the constructor, so a missing definition stops the build before any view
 * model exists.
 */
package app.di;

import app.mapping.MainState;
import app.mapping.PaymentCardIconMapper;
import app.mapping.PaymentMethodObserver;
import app.mapping.PaymentMethodsRepository;
import app.mapping.PaymentMethodsService;
import app.mapping.PaymentSystemIconMapper;
import app.mapping.SubscriptionUseCase;
import app.mapping.GetSubscriptionsUseCase;
import app.mapping.UsersBalanceUseCase;
import app.recharge.RechargeViewModel;
import app.ui.dialog.ClassInvokeUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class MainViewModelProvider extends Lambda<RechargeViewModel> implements Function2<Scope, ParametersHolder, RechargeViewModel> {
  public static final MainViewModelProvider INSTANCE = new MainViewModelProvider();

  public MainViewModelProvider() {
    super(2);
  }

  @Override
  public RechargeViewModel invoke(Scope viewModel, ParametersHolder it) {
    // The value is cast to MainState; a value of any other type throws ClassCastException before
    // the scope lookups below run.
    MainState mainState = (MainState) ClassInvokeUtils.invokeWithClass(viewModel, "$this$viewModel", it, "it", MainState.class, null, null);
    // Lookups run in this order, so if several definitions are missing, the first one listed here
    // is the one that fails.
    UsersBalanceUseCase usersBalanceUseCase = (UsersBalanceUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(UsersBalanceUseCase.class), null, null);
    PaymentMethodsService paymentMethodsService = (PaymentMethodsService) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentMethodsService.class), null, null);
    PaymentCardIconMapper paymentCardIconMapper = (PaymentCardIconMapper) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentCardIconMapper.class), null, null);
    PaymentSystemIconMapper paymentSystemIconMapper = (PaymentSystemIconMapper) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentSystemIconMapper.class), null, null);
    PaymentMethodObserver paymentMethodObserver = (PaymentMethodObserver) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentMethodObserver.class), null, null);
    PaymentMethodsRepository paymentMethodsRepository = (PaymentMethodsRepository) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentMethodsRepository.class), null, null);
    SubscriptionUseCase subscriptionUseCase = (SubscriptionUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionUseCase.class), null, null);
    GetSubscriptionsUseCase getSubscriptionsUseCase = (GetSubscriptionsUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(GetSubscriptionsUseCase.class), null, null);
    // Argument order differs from lookup order: the observer and repository come before the two
    // icon mappers, and GetSubscriptionsUseCase comes before SubscriptionUseCase. Keep it matched
    // to the constructor.
    return new RechargeViewModel(mainState, usersBalanceUseCase, paymentMethodsService, paymentMethodObserver, paymentMethodsRepository, paymentCardIconMapper, paymentSystemIconMapper, getSubscriptionsUseCase, subscriptionUseCase);
  }
}
