package app.di;

import app.dao.CountryDao;
import app.data.CountryRepository;

/**
 * Creates a CountryRepository over the CountryDao obtained from the scope. The parameters holder
 * is cast but contributes nothing to the result.
 */
public final class OperationSingleDefinition extends nh.l_2 implements mh.p_2 {
    public static final OperationSingleDefinition INSTANCE = new OperationSingleDefinition();

    public OperationSingleDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 single = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(single, "$this$single");
        nh.j_2.e(it, "it");
        return new CountryRepository((CountryDao) single.b(nh.z_2.a(CountryDao.class), null, null));
    }
}
