/*
 * A coroutine body that reverse-geocodes one map point. It asks the Geocoder for at most one
 * address at the pin's latitude and longitude. If one is found, it posts the point paired with
 * that address's first line to the view model's pin-address LiveData. create and invoke build
 * fresh copies carrying the same geocoder, point and view model, each bound to its own
 * continuation.
 */
package location.picker;

import android.location.Address;
import android.location.Geocoder;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Pair;
import kotlin.Unit;

import com.google.android.gms.maps.model.LatLng;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "by.solrivo.ui.screens.report.form.selectLocation.SelectLocationViewModel$updatePinLocation$1",
   f = "SelectLocationViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
/* compiled from: SelectLocationViewModel.kt */
public final class PinLocationUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Geocoder $geocoder;
   public final LatLng $latLng;
   public final SelectLocationViewModel $viewModel;

   @Override public final Object invokeSuspend(Object $result) {
      try {
            ResultKt.throwOnFailure($result);
            // A blocking lookup, so it must run off the main thread; one result is enough because
            // only the first address line is used.
            List list = $geocoder.getFromLocation($latLng.latitude, $latLng.longitude, 1);
            // A null or empty result posts nothing, so the previous pin address stays as it was.
            if (list == null || list.isEmpty()) {
                return Unit.INSTANCE;
            }
            MutableLiveData<Pair<LatLng, String>> mutablePinAddress = this.$viewModel.mutablePinAddress;
            LatLng latLng = this.$latLng;
            Object str = list.get(0);
            // postValue is needed because this runs on a background thread; for example, a point
            // whose first address line is "1 Main St" posts the pair of that point and "1 Main
            // St".
            mutablePinAddress.postValue(new Pair<>(latLng, ((Address) str).getAddressLine(0)));
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // A geocoder IOException (no network) leaves the previous pin address unchanged, as an
            // empty result does; other failures propagate to the coroutine as they are.
            if (throwable instanceof java.io.IOException) {
                return Unit.INSTANCE;
            }
            throw sneakyThrow(throwable);
        }
   }

   // Creates a copy bound to the given continuation and runs its body at once, always returning
   // Unit; the scope argument is cast but not used.
   @Override public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        PinLocationUpdater pinAddressUpdater = new PinLocationUpdater($geocoder, $latLng, $viewModel, continuation);
        Unit result = Unit.INSTANCE;

        pinAddressUpdater.invokeSuspend(result);

        return result;
    }

   public PinLocationUpdater(Geocoder geocoder, LatLng latLng, SelectLocationViewModel a, Continuation<? super PinLocationUpdater> continuation) {
      // Arity 2 matches invoke's scope and continuation parameters.
      super(2, (Continuation) continuation);
      this.$geocoder = geocoder;
      this.$latLng = latLng;
      this.$viewModel = a;
   }

   @Override public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
      // A fresh copy per completion reuses the held geocoder, point and view model.
      return (Continuation<Unit>) (Continuation) new PinLocationUpdater(this.$geocoder, this.$latLng, this.$viewModel, (Continuation) completion);
   }

   // Rethrows checked exceptions without wrapping them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
