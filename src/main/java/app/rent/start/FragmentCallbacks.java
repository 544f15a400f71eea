/*
 * Adapts one target object to several callback interfaces, and each method casts the target to the
 * single type it serves. d() passes a Location to a ScanCameraFragment's scan state. e() turns a
 * Bundle task result into a returned string or an IOException. g() hands an exception whose nested
 * status equals 6 back to an activity. c() walks a collection on the target. Because the cast
 * happens on every call, an instance works only through the method whose type matches the
 * constructor argument; the others throw ClassCastException.
 */
package app.rent.start;

import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.v_2;

import by.solrivo.ui.screens.rent.start.StartRentFragment;
import by.solrivo.ui.screens.scan.camera.ScanCameraFragment;

import app.scan.qr.ScanCameraState;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import nh.Intrinsics;

import r9.o;

import s9.r_2;

import yd.q_2;

public final class FragmentCallbacks implements lb.e_2, lb.f_2, t9.b_2.a_2, r_2.d_2, lb.a_2 {
    public final Object target;


    public FragmentCallbacks(Object obj) {
        this.target = obj;
    }


    /**
     * Calls initializer.c.b with each element of initializer.b.W() and the value 1, in iteration
     * order, then returns null.
     */
    @Override
    public final Object c() {
        o initializer = (o) this.target;
        Iterator<l9.r_2> it = initializer.b.W().iterator();
        while (it.hasNext()) {
            initializer.c.b(it.next(), 1);
        }
        return null;
    }


    /**
     * When the binding's state is null the location is dropped without error.
     */
    @Override
    public final void d(Object obj) {
        final ScanCameraFragment scanCameraFragment = (ScanCameraFragment) this.target;
        Location location = (Location) obj;
        int el_hot_sale = ScanCameraFragment.el_hot_sale;

        Intrinsics.e(scanCameraFragment, "this$0");
        ScanCameraState scanState = scanCameraFragment.getBinding().state;
        if (scanState != null) {
            scanState.currentLocation.j(location);
        }
    }


    /**
     * Keys are checked in a fixed order: registration_id wins over unregistered, and both win over
     * error. A bundle holding both registration_id and error returns the id without throwing.
     */
    @Override
    public final Object e(lb.i_2 task) {
        try {
            q_2 messagingRpc = (q_2) this.target;
            Objects.requireNonNull(messagingRpc);
            Bundle bundle = (Bundle) task.m(IOException.class);
            if (bundle != null) {
                String string = bundle.getString("registration_id");
                if (string != null) {
                    return string;
                }
                String unregistered = bundle.getString("unregistered");
                if (unregistered != null) {
                    return unregistered;
                }
                String error = bundle.getString("error");
                // An error of "RST" becomes INSTANCE_ID_RESET; any other non-null error string is
                // used as the message unchanged.
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                String response = String.valueOf(bundle);
                // The extra 21 is the length of "Unexpected response: ", so the builder never has
                // to grow.
                StringBuilder sb = new StringBuilder(response.length() + 21);
                sb.append("Unexpected response: ");
                sb.append(response);
                Log.w("FirebaseMessaging", sb.toString(), new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void g(Exception exc) {
        final v_2 activity = (v_2) this.target;
        int defaultFlags = StartRentFragment.DEFAULT_FLAGS;
        Intrinsics.e(activity, "$it");
        Intrinsics.e(exc, "ex");
        // Only exceptions whose s.t equals 6 are acted on, and all others are ignored. The cast to
        // ea.b_2 throws ClassCastException for any other exception class.
        if (((ea.b_2) exc).s.t == 6) {
            // A SendIntentException from a(activity, 22890) is swallowed, so the callback returns
            // quietly.
            try {
                ((ea.g_2) exc).a(activity, 22890);
            } catch (IntentSender.SendIntentException unused) {
            }
        }
    }

    // Passes checked exceptions on unchanged, as the raw task type hides their declaration.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
