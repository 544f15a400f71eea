package app.ride;

import androidx.lifecycle.Observer;

import by.solrivo.domain.models.VehicleModel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class VehicleObserver implements Observer {
    public static final VehicleObserver INSTANCE = new VehicleObserver();

    /**
     * Both arguments go to Intrinsics.checkNotNullParameter with the given names before the holder's first parameter is
     * returned.
     */
    public static Object awaitResult(Scope moduleScope, String str, ParametersHolder parametersHolder, String str2) {
        Intrinsics.checkNotNullParameter(moduleScope, str);
        Intrinsics.checkNotNullParameter(parametersHolder, str2);
        return parametersHolder.get(0);
    }

    /**
     * Writes the value through the adapter before the next name on the writer.
     */
    public static void sendWithTag(int i, JsonAdapter jsonAdapter, JsonWriter target, String str) throws java.io.IOException {
        jsonAdapter.toJson(target, i);
        target.name(str);
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // The value is received but not used.
        VehicleModel vehicleModel = (VehicleModel) obj;
    }
}
