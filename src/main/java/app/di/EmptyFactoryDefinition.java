/*
 * Returns a new PlaceholderUseCase each time u is called, after passing each argument with its
 * label to nh.j_2.e; neither argument is otherwise used.
 */
package app.di;

import app.mapping.PlaceholderUseCase;

public final class EmptyFactoryDefinition extends nh.l_2 implements mh.p_2 {
    public static final EmptyFactoryDefinition INSTANCE = new EmptyFactoryDefinition();

    public EmptyFactoryDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 factory = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(factory, "$this$factory");
        nh.j_2.e(it, "it");
        return new PlaceholderUseCase();
    }
}
