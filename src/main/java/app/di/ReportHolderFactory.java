package app.di;

import app.gateway.ReportRepository;
import app.mapping.ReportHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds ReportHolder around the ReportRepository it looks up.
 */
public final class ReportHolderFactory extends Lambda implements Function2<kl.a_2, il.a_2, ReportHolder> {
  public static final ReportHolderFactory INSTANCE = new ReportHolderFactory();

  public ReportHolderFactory() {
    super(2);
  }

  @Override
  public ReportHolder invoke(kl.a_2 $this$factory, il.a_2 it) {
    // Null parameters throw here, before the lookup.
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each call creates a new holder. A wrong type fails at the cast.
    return new ReportHolder(
      (ReportRepository) $this$factory.b(Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null));
  }
}
