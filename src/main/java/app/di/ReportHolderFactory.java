/*
 * Koin definition function that returns a new ReportHolder around the ReportRepository resolved
 * from the calling scope.
 */
package app.di;

import app.gateway.ReportRepository;
import app.mapping.ReportHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class ReportHolderFactory extends Lambda<ReportHolder> implements Function2<Scope, ParametersHolder, ReportHolder> {
  public static final ReportHolderFactory INSTANCE = new ReportHolderFactory();

  public ReportHolderFactory() {
    super(2);
  }

  @Override
  public ReportHolder invoke(Scope $this$factory, ParametersHolder it) {
    // Null arguments throw here, before the lookup.
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Only the unqualified ReportRepository definition can match, since no qualifier or parameters
    // are passed. ReportReaderFactory in this package builds ReportReader from the same type.
    return new ReportHolder(
      (ReportRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), (Qualifier) null, (Function0) null));
  }
}
