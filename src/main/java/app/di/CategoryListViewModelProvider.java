/*
 * Makes a CategoryListViewModel whose only dependency is the CategoryListStore resolved from the
 * scope; no caller parameters are used.
 */
package app.di;

import app.logout.CategoryListViewModel;
import app.mapping.CategoryListStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CategoryListViewModelProvider extends Lambda<CategoryListViewModel> implements Function2<Scope, ParametersHolder, CategoryListViewModel> {
  public static final CategoryListViewModelProvider INSTANCE = new CategoryListViewModelProvider();

  public CategoryListViewModelProvider() {
    super(2);
  }

  @Override
  public CategoryListViewModel invoke(Scope viewModel, ParametersHolder it) {
    // The receiver and the parameters are checked for null first, so a bad call fails before any
    // lookup.
    Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each invoke creates a new view model, while the store is whatever the scope holds for
    // CategoryListStore.
    return new CategoryListViewModel((CategoryListStore) viewModel.get(Reflection.getOrCreateKotlinClass(CategoryListStore.class), null, null));
  }
}
