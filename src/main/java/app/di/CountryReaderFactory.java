package app.di;

import app.gateway.CountryCodeRepository;
import app.mapping.CountryReader;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds CountryReader around the CountryCodeRepository it looks up.
 */
public final class CountryReaderFactory extends Lambda implements Function2<kl.a_2, il.a_2, CountryReader> {
  public static final CountryReaderFactory INSTANCE = new CountryReaderFactory();

  public CountryReaderFactory() {
    super(2);
  }

  @Override
  public CountryReader invoke(kl.a_2 $this$factory, il.a_2 it) {
    // A null receiver or argument throws here, before any lookup.
    Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Each call creates a new reader. A wrong type fails at the cast.
    return new CountryReader(
            (CountryCodeRepository) $this$factory.b(Reflection.getOrCreateKotlinClass(CountryCodeRepository.class), null, null));
  }
}
