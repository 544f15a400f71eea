/*
 * Implements several callback interfaces in one class. Each method casts the single target to the
 * type that method needs, so an instance built for one callback can only serve that one. The
 * methods do not call each other.
 */
package map;

import android.content.IntentSender;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import by.solrivo.ui.screens.map.MapActivity;
import by.solrivo.ui.screens.report.form.selectLocation.SelectLocationActivity;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class GenericMapCallback implements lb.f_2, SwipeRefreshLayout.h_2, lb.e_2, t9.b_2.a_2, yc.b_2, lb.a_2 {
    public final Object target;

    public GenericMapCallback(Object target) {
        this.target = target;
    }

    @Override
    public void a(yc.a_2 handler) {
        vc.a_2 provider = (vc.a_2) this.target;
        // Holding the provider's lock keeps the check of provider.c, the add to provider.d and the
        // hand-off to provider.c together, so another thread cannot change them in between.
        synchronized (provider) {
            if (provider.c instanceof yc.c_2) {
                provider.d.add(handler);
            }
            provider.c.a(handler);
        }
    }

    @Override
    public void d(Object result) {
        MapActivity activity = (MapActivity) this.target;
        bb.e_2 response = (bb.e_2) result;
        int requestNone = MapActivity.REQUEST_NONE;
        nh.j_2.e(activity, "this$0");
        // The result value is not read; receiving it is only the signal to start location updates
        // with the activity's request and callback, delivered on the main looper.
        activity.getLocationClient().e(activity.locationRequest, activity.locationCallback, Looper.getMainLooper());
    }

    @Override
    public Object e(lb.i_2 task) {
        lb.j_2 completionSource = (lb.j_2) this.target;
        ExecutorService executor = zc.k0_2.a;
        // When p() is true, the task's l() value goes to b. Otherwise its k() exception goes to a,
        // and requireNonNull throws right here if that exception is null. The method always
        // returns null.
        if (task.p()) {
            completionSource.b(task.l());
        } else {
            Exception exception = task.k();
            Objects.requireNonNull(exception);
            completionSource.a(exception);
        }
        return null;
    }

    @Override
    public void g(Exception exception) {
        SelectLocationActivity activity = (SelectLocationActivity) this.target;
        int requestNone = SelectLocationActivity.REQUEST_NONE;
        nh.j_2.e(activity, "this$0");
        nh.j_2.e(exception, "ex");
        // Status code 6: the user can resolve the location settings problem
        if (((ea.b_2) exception).s.t == 6) {
            try {
                ((ea.g_2) exception).a(activity, 22890);
            } catch (IntentSender.SendIntentException ignored) {}
        }
    }

    @Override
    public Object c() {
        return ((s9.c_2) target).d();
    }
}
