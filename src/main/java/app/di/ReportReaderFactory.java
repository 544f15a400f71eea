package app.di;

import app.gateway.ReportRepository;
import app.mapping.ReportReader;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds ReportReader around the ReportRepository it looks up.
 */
public final class ReportReaderFactory extends Lambda implements Function2<kl.a_2, il.a_2, ReportReader> {
  public static final ReportReaderFactory INSTANCE = new ReportReaderFactory();

  public ReportReaderFactory() {
    super(2);
  }

  @Override
  public ReportReader invoke(kl.a_2 $this$factory, il.a_2 it) {
    // A null receiver or argument throws before the lookup.
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each call creates a new reader. A mismatched type fails at the cast.
    return new ReportReader(
      (ReportRepository) $this$factory.b(Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null));
  }
}
