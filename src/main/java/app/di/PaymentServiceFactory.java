package app.di;

import app.gateway.UploadRepository;
import app.mapping.ImageUseCase;
import il.ParametersHolder;
import kl.Scope;
import mh.Function2;
import nh.Intrinsics;
import nh.Lambda;
import nh.Reflection;

/**
 * Stateless, so one INSTANCE is shared. Each invoke builds a new ImageUseCase from the
 * UploadRepository in the scope, so that repository must be bound there.
 */
public final class PaymentServiceFactory extends Lambda implements Function2<Scope, ParametersHolder, ImageUseCase> {
    public static final PaymentServiceFactory INSTANCE = new PaymentServiceFactory();

    @Override // mh.Function2
    public ImageUseCase invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope factory = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.e(factory, "$this$factory");
        Intrinsics.e(it, "it");
        return new ImageUseCase((UploadRepository) factory.b(Reflection.a(UploadRepository.class), null, null));
    }

    public PaymentServiceFactory() {
        super(2);
    }
}
