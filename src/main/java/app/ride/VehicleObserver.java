package app.ride;

import androidx.lifecycle.Observer;

import by.solrivo.domain.models.VehicleModel;

import qg.c0_2;

public final class VehicleObserver implements Observer {
    public static final VehicleObserver INSTANCE = new VehicleObserver();

    /**
     * Both arguments go to nh.j_2.e with the given names before the holder's a() result is
     * returned.
     */
    public static Object awaitResult(kl.a_2 moduleScope, String str, il.a_2 parametersHolder, String str2) {
        nh.j_2.e(moduleScope, str);
        nh.j_2.e(parametersHolder, str2);
        return parametersHolder.a();
    }

    /**
     * Calls e on the adapter before E on the target.
     */
    public static void sendWithTag(int i, qg.t_2 jsonAdapter, c0_2 target, String str) {
        jsonAdapter.e(target, i);
        target.E(str);
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // The value is received but not used.
        VehicleModel vehicleModel = (VehicleModel) obj;
    }
}
