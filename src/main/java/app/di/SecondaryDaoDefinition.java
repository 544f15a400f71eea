package app.di;

import app.ui.dialog.ClassInvokeUtils;
import by.solrivo.data.local.db.AppDatabase;

public final class SecondaryDaoDefinition extends nh.l_2 implements mh.p_2 {
    public static final SecondaryDaoDefinition INSTANCE = new SecondaryDaoDefinition();

    public SecondaryDaoDefinition() {
        super(2);
    }

    /**
     * Resolves AppDatabase through ClassInvokeUtils and returns the DAO from getPrimaryDao. No
     * other argument is used.
     */
    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        return ((AppDatabase) ClassInvokeUtils.invokeWithClass((kl.a_2) moduleScope, "$this$single", (il.a_2) parametersHolder, "it", AppDatabase.class, null, null)).getPrimaryDao();
    }
}
