package app.di;

import app.datasource.SavedLocationsSource;
import gateway.WizardStepsMapper;

/**
 * Creates a WizardStepsMapper from the SavedLocationsSource in the scope. The parameters holder is
 * passed in but contributes nothing to the result.
 */
public final class ReportStoreSingleDefinition extends nh.l_2 implements mh.p_2 {
    public static final ReportStoreSingleDefinition INSTANCE = new ReportStoreSingleDefinition();

    public ReportStoreSingleDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 single = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(single, "$this$single");
        nh.j_2.e(it, "it");
        return new WizardStepsMapper((SavedLocationsSource) single.b(nh.z_2.a(SavedLocationsSource.class), null, null));
    }
}
