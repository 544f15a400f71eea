/*
 * Koin definition function that null-checks the scope and holder and returns a new SettingsItem,
 * reading nothing from either.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import parcel.states.SettingsItem;

public final class SettingsItemFactory extends Lambda<SettingsItem> implements Function2<Scope, ParametersHolder, SettingsItem> {
  public static final SettingsItemFactory INSTANCE = new SettingsItemFactory();

  public SettingsItemFactory() {
    super(2);
  }

  @Override
  public SettingsItem invoke(Scope $this$viewModel, ParametersHolder it) {
    Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    // A new instance per call; SettingsItem is built with no constructor arguments.
    return new SettingsItem();
  }
}
