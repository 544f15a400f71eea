package app.di;

import android.content.Context;
import app.mapping.AreaOverlayMapper;

/**
 * Creates an AreaOverlayMapper from the Context obtained from the scope. It is a new mapper per
 * call, and caller parameters contribute nothing.
 */
public final class ContextFactoryDefinition extends nh.l_2 implements mh.p_2 {
    public static final ContextFactoryDefinition INSTANCE = new ContextFactoryDefinition();

    public ContextFactoryDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 factory = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(factory, "$this$factory");
        nh.j_2.e(it, "it");
        return new AreaOverlayMapper((Context) factory.b(nh.z_2.a(Context.class), null, null));
    }
}
