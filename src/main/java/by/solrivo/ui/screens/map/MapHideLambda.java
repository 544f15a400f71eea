package by.solrivo.ui.screens.map;

import android.view.View;

import bh.p_2;

public final class MapHideLambda extends nh.l_2 implements mh.a_2 {
	public final MapActivity activity;

	public MapHideLambda(final MapActivity mapActivity) {
        super(0);
        activity = mapActivity;
    }

	@Override
	public Object n() {
		// INVISIBLE, not GONE, so the view keeps its space in the layout.
		activity.getBinding().hideableView.setVisibility(View.INVISIBLE);
        return p_2.a;
    }

}
