package by.solrivo.ui.screens.map;

import bh.p_2;

import map.CreateChatSupportCoroutine;
import map.MapViewModel;

public final class MapLoadLambda extends nh.l_2 implements mh.a_2 {
	public final MapActivity activity;

	public MapLoadLambda(final MapActivity mapActivity) {
        super(0);
        activity = mapActivity;
    }

	@Override
	public Object n() {
		MapViewModel mapViewModel = activity.getBinding().getViewModel();
		// With no view model bound, no coroutine is started.
		if (mapViewModel != null) {
			// The coroutine receives the same view model as both its arguments.
			gk.f_2.z(d.c_2.g(mapViewModel), null, 0, new CreateChatSupportCoroutine(mapViewModel, null, mapViewModel), 3, null);
		}
        return p_2.a;
    }

}
