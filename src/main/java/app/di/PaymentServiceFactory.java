/*
 * Creates an ImageUseCase for each invocation, giving it the UploadRepository resolved from the
 * Koin scope passed in; no state is kept between calls, which lets one INSTANCE be shared.
 */
package app.di;

import app.gateway.UploadRepository;
import app.mapping.ImageUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class PaymentServiceFactory extends Lambda<ImageUseCase> implements Function2<Scope, ParametersHolder, ImageUseCase> {
    public static final PaymentServiceFactory INSTANCE = new PaymentServiceFactory();

    @Override // mh.Function2
    public ImageUseCase invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope factory = moduleScope;
        ParametersHolder it = parametersHolder;
        // Both inputs are null-checked first; the labels appear only in the exception message.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Unqualified lookup of UploadRepository; a missing binding throws instead of passing null
        // on.
        return new ImageUseCase((UploadRepository) factory.get(Reflection.getOrCreateKotlinClass(UploadRepository.class), (Qualifier) null, (Function0) null));
    }

    public PaymentServiceFactory() {
        super(2);
    }
}
