/*
 * Koin definition function that builds a MenuViewModel from five services resolved from the
 * calling scope, passing each in the order the constructor takes them.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.mapping.HasActivePromotionsUseCase;
import app.mapping.MenuGatewayHolder;
import app.mapping.ProfileProvider;
import app.mapping.UserLogoutHandler;
import app.mapping.UsersBalanceReader;
import app.menu.MenuViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MenuViewModelFactory extends Lambda<MenuViewModel> implements Function2<Scope, ParametersHolder, MenuViewModel> {
  public static final MenuViewModelFactory INSTANCE = new MenuViewModelFactory();

  public MenuViewModelFactory() {
    super(2);
  }

  @Override
  public MenuViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
    // Checks both arguments for null first; the holder is never read after this.
    Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    // Java evaluates arguments left to right, so the lookups run in constructor order. The first
    // type with no unqualified definition throws, and the types after it are not resolved.
    return new MenuViewModel(
      (ProfileProvider) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ProfileProvider.class), null, null),
      (MenuGatewayHolder) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MenuGatewayHolder.class), null, null),
      (UserLogoutHandler) $this$viewModel.get(Reflection.getOrCreateKotlinClass(UserLogoutHandler.class), null, null),
      (UsersBalanceReader) $this$viewModel.get(Reflection.getOrCreateKotlinClass(UsersBalanceReader.class), null, null),
      (HasActivePromotionsUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(HasActivePromotionsUseCase.class), null, null));
  }
}
