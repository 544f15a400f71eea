package app.di;

import gateway.ProfileMenuRepository;

/**
 * ProfileMenuRepository takes no constructor arguments, so nothing is resolved from the scope or
 * the parameters here.
 */
public final class EmptySingleDefinition extends nh.l_2 implements mh.p_2 {
    public static final EmptySingleDefinition INSTANCE = new EmptySingleDefinition();

    public EmptySingleDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 single = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(single, "$this$single");
        nh.j_2.e(it, "it");
        return new ProfileMenuRepository();
    }
}
