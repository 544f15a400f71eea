package by.solrivo.ui.screens.map;

import bh.p_2;

public final class MapNoOpLambda extends nh.l_2 implements mh.a_2 {
    /**
     * Shared stateless instance; n() does nothing but return p_2.a.
     */
    public static final MapNoOpLambda INSTANCE = new MapNoOpLambda();

    public MapNoOpLambda() {
        super(0);
    }

    @Override
    public Object n() {
        return p_2.a;
    }
}
