package app.di;

import app.data.remote.ChatDataSource;
import app.remote.api.ChatApiService;
import realtime.SocketRepository;

/**
 * Creates a ChatDataSource that combines the ChatApiService and the SocketRepository from the
 * scope, passed in that order. The parameters holder contributes nothing.
 */
public final class OrderSingleDefinition extends nh.l_2 implements mh.p_2 {
    public static final OrderSingleDefinition INSTANCE = new OrderSingleDefinition();

    public OrderSingleDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 single = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(single, "$this$single");
        nh.j_2.e(it, "it");
        return new ChatDataSource((ChatApiService) single.b(nh.z_2.a(ChatApiService.class), null, null), (SocketRepository) single.b(nh.z_2.a(SocketRepository.class), null, null));
    }
}
