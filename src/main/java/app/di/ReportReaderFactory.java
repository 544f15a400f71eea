/*
 * Koin definition function that wraps the ReportRepository resolved from the calling scope in a
 * new ReportReader.
 */
package app.di;

import app.gateway.ReportRepository;
import app.mapping.ReportReader;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class ReportReaderFactory extends Lambda<ReportReader> implements Function2<Scope, ParametersHolder, ReportReader> {
  /**
   * Stateless, so the one INSTANCE can be reused for every resolution.
   */
  public static final ReportReaderFactory INSTANCE = new ReportReaderFactory();

  public ReportReaderFactory() {
    super(2);
  }

  @Override
  public ReportReader invoke(Scope $this$factory, ParametersHolder it) {
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // The lookup passes no qualifier and no parameters and throws if the scope cannot resolve
    // ReportRepository.
    return new ReportReader(
      (ReportRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), (Qualifier) null, (Function0) null));
  }
}
