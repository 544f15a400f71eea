package app.di;

import app.ui.dialog.ClassInvokeUtils;
import by.solrivo.data.local.db.AppDatabase;

public final class PrimaryDaoDefinition extends nh.l_2 implements mh.p_2 {
    public static final PrimaryDaoDefinition INSTANCE = new PrimaryDaoDefinition();

    public PrimaryDaoDefinition() {
        super(2);
    }

    /**
     * Resolves AppDatabase through ClassInvokeUtils and returns the DAO from getSecondaryDao. The
     * cast throws if another type comes back.
     */
    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        return ((AppDatabase) ClassInvokeUtils.invokeWithClass((kl.a_2) moduleScope, "$this$single", (il.a_2) parametersHolder, "it", AppDatabase.class, null, null)).getSecondaryDao();
    }
}
