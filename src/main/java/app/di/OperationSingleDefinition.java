/*
 * Creates a CountryRepository around the CountryDao resolved from the Koin scope; the parameter
 * holder is only null-checked.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import dao.CountryDao;
import app.data.CountryRepository;

public final class OperationSingleDefinition extends Lambda implements Function2 {
    public static final OperationSingleDefinition INSTANCE = new OperationSingleDefinition();

    public OperationSingleDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope single = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        // Throws if either argument is null, before the DAO is requested.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The unqualified CountryDao definition must exist in the scope, or get throws and no
        // repository is created.
        return new CountryRepository((CountryDao) single.get(Reflection.getOrCreateKotlinClass(CountryDao.class), null, null));
    }
}
