package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import parcel.states.SettingsItem;

/**
 * Supplies a new SettingsItem that takes no dependencies.
 */
public final class SettingsItemFactory extends Lambda implements Function2<kl.a_2, il.a_2, SettingsItem> {
  public static final SettingsItemFactory INSTANCE = new SettingsItemFactory();

  public SettingsItemFactory() {
    super(2);
  }

  @Override
  public SettingsItem invoke(kl.a_2 $this$viewModel, il.a_2 it) {
    // Both parameters are only null-checked. Neither is used afterwards.
    Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    return new SettingsItem();
  }
}
