package app.di;

import app.gateway.ItemRepository;
import app.mapping.CategoryListStore;

/**
 * Creates a new CategoryListStore on every call, backed by the ItemRepository from the scope. The
 * parameters holder contributes nothing to the result.
 */
public final class SettingsFactoryDefinition extends nh.l_2 implements mh.p_2 {
    public static final SettingsFactoryDefinition INSTANCE = new SettingsFactoryDefinition();

    public SettingsFactoryDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 factory = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(factory, "$this$factory");
        nh.j_2.e(it, "it");
        return new CategoryListStore((ItemRepository) factory.b(nh.z_2.a(ItemRepository.class), null, null));
    }
}
