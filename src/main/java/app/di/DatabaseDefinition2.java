package app.di;

import android.content.Context;
import app.ui.dialog.ClassInvokeUtils;
import by.solrivo.data.local.db.AppDatabase;

/**
 * Builds the AppDatabase from the Context resolved through ClassInvokeUtils, using the name
 * "app-database".
 */
public final class DatabaseDefinition2 extends nh.l_2 implements mh.p_2 {
    public static final DatabaseDefinition2 INSTANCE = new DatabaseDefinition2();

    public DatabaseDefinition2() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        Context context = (Context) ClassInvokeUtils.invokeWithClass((kl.a_2) moduleScope, "$this$single", (il.a_2) parametersHolder, "it", Context.class, null, null);
        nh.j_2.e(context, "context");
        i1.x_2.a_2 databaseBuilder = i1.v_2.a(context, AppDatabase.class, "app-database");
        // Fields i and j are assigned on the builder before b() is called. The result of b() is
        // then cast to AppDatabase.
        databaseBuilder.i = false;
        databaseBuilder.j = true;
        return (AppDatabase) databaseBuilder.b();
    }
}
