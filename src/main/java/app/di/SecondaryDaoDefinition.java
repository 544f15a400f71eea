/*
 * Supplies the DAO returned by getSecondaryDao of the AppDatabase that ClassInvokeUtils yields
 * from the scope and parameter holder, in the same way AppDatabaseDefinition obtains its Context.
 */
package app.di;

import app.ui.dialog.ClassInvokeUtils;
import by.solrivo.data.local.db.AppDatabase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SecondaryDaoDefinition extends Lambda implements Function2 {
    /**
     * Field-free shared instance used for every call.
     */
    public static final SecondaryDaoDefinition INSTANCE = new SecondaryDaoDefinition();

    public SecondaryDaoDefinition() {
        super(2);
    }

    /**
     * Resolves AppDatabase through ClassInvokeUtils and returns the DAO from getSecondaryDao. No
     * other argument is used.
     */
    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        // The helper receives the scope, the holder, their labels and AppDatabase.class; a result
        // of any other type fails the cast.
        return ((AppDatabase) ClassInvokeUtils.invokeWithClass((Scope) moduleScope, "$this$single", (ParametersHolder) parametersHolder, "it", AppDatabase.class, null, null)).getSecondaryDao();
    }
}
