package app.di;

import app.ui.dialog.ClassInvokeUtils;
import by.solrivo.data.local.db.AppDatabase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PrimaryDaoDefinition extends Lambda implements Function2 {
    public static final PrimaryDaoDefinition INSTANCE = new PrimaryDaoDefinition();

    public PrimaryDaoDefinition() {
        super(2);
    }

    /**
     * Resolves AppDatabase through ClassInvokeUtils and returns the DAO from getPrimaryDao. The
     * cast throws if another type comes back.
     */
    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        return ((AppDatabase) ClassInvokeUtils.invokeWithClass((Scope) moduleScope, "$this$single", (ParametersHolder) parametersHolder, "it", AppDatabase.class, null, null)).getPrimaryDao();
    }
}
