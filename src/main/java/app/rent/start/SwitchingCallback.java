/*
 * Implements several callback interfaces in one class. The owner passed to the constructor is cast
 * to a different type in each method, and kind picks a branch inside a(), d() and e(). a() drains
 * a Cursor either into calls on an r_2 or into a map of sets. d() either hands a
 * StartRentFragment's location request and callback to its location client, or passes a Location
 * to a ScanPinFragment's view model. e() handles a finished task, and f() wires an analytics
 * connector into a vc.a_2 bridge. c() and f() ignore kind. An instance works only through the
 * method and kind that match its owner's type; any other pairing throws ClassCastException.
 */
package app.rent.start;

import android.database.Cursor;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import by.solrivo.ui.screens.rent.start.StartRentFragment;
import by.solrivo.ui.screens.scan.pin.ScanPinFragment;

import app.mapping.t_2;
import app.mapping.w_2;

import app.scan.coroutines.PinEntryViewModel;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import nh.Intrinsics;

import r9.m_2;

import s9.r_2;

import zc.i0_2;
import zc.k0_2;
import zc.z_2;

public final class SwitchingCallback implements lb.f_2, t9.b_2.a_2, r_2.b_2, sd.a_2.a_3, lb.a_2, rd.a_2.a_3 {
    public final int kind;
    public final Object owner;


    public SwitchingCallback(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    /**
     * Only kind 3 takes the first branch; every other kind groups rows into the owner Map.
     */
    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 3: {
                r_2 eventStore = (r_2) this.owner;
                Cursor cursor = (Cursor) obj;
                i9.b_2 unused = r_2.x;
                Objects.requireNonNull(eventStore);
                // Each row passes the int in column 0 and the string in column 1 to o, together
                // with MESSAGE_TOO_OLD. The loop runs until moveToNext returns false, which leaves
                // the cursor past its last row.
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String str = cursor.getString(1);
                    eventStore.o(count, p9.c_2.a_2.MESSAGE_TOO_OLD, str);
                }
                return null;
            }
            default: {
                Map map = (Map) this.owner;
                Cursor cursor = (Cursor) obj;
                i9.b_2 unused = r_2.x;
                // Rows are grouped by the long in column 0, and a set is created the first time a
                // key is seen. For example, rows (1,a,b), (1,c,d), (2,e,f) give key 1 two c_2
                // entries and key 2 one entry. Keys are boxed to Long, so lookups must also use
                // Long.
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(0);
                    Set set = (Set) map.get(key);
                    if (set == null) {
                        set = new HashSet<>();
                        map.put(key, set);
                    }
                    set.add(new r_2.c_2(cursor.getString(1), cursor.getString(2), null));
                }
                return null;
            }
        }
    }


    @Override
    public final Object c() {
        ((m_2) this.owner).i.i();
        return null;
    }


    @Override
    public final void d(Object obj) {
        // Kind 0 selects the StartRentFragment branch; every other kind is treated as
        // ScanPinFragment.
        switch (this.kind) {
            case 0:
                final StartRentFragment startRentFragment = (StartRentFragment) this.owner;
                bb.e_2 response = (bb.e_2) obj;
                int defaultFlags = StartRentFragment.DEFAULT_FLAGS;
                Intrinsics.e(startRentFragment, "this$0");
                // Passes Looper.getMainLooper(), which ties the call to the main thread's looper.
                startRentFragment.getLocationClient().e(startRentFragment.locationRequest, startRentFragment.locationCallback, Looper.getMainLooper());
                return;
            default:
                final ScanPinFragment scanPinFragment = (ScanPinFragment) this.owner;
                Location location = (Location) obj;
                int el_hot_sale = ScanPinFragment.NO_VALUE;

                Intrinsics.e(scanPinFragment, "this$0");
                PinEntryViewModel pinEntryViewModel = scanPinFragment.getBinding().viewModel;
                // A null view model or a null location is dropped silently.
                if (pinEntryViewModel != null && location != null) {
                    pinEntryViewModel.currentLocation.j(location);
                    return;
                }
                return;
        }
    }


    @Override
    public final Object e(lb.i_2 task) {
        // Kind 6 handles a report task; all other kinds forward the task's outcome to a completion
        // source.
        switch (this.kind) {
            case 6:
                Objects.requireNonNull((i0_2) this.owner);
                // When task.p() is true, the report's c() value is logged and its b() file is
                // deleted. A failed delete is only logged, and TRUE is still returned.
                if (task.p()) {
                    z_2 report = (z_2) task.l();
                    ck.j_2 logger = ck.j_2.u;
                    StringBuilder enqueued = androidx.activity.result.a_2.b("Crashlytics report successfully enqueued to DataTransport: ");
                    enqueued.append(report.c());
                    logger.c(enqueued.toString());
                    File file = report.b();
                    if (file.delete()) {
                        StringBuilder deleted = androidx.activity.result.a_2.b("Deleted report file: ");
                        deleted.append(file.getPath());
                        logger.c(deleted.toString());
                    } else {
                        StringBuilder notDeleted = androidx.activity.result.a_2.b("Crashlytics could not delete report file: ");
                        notDeleted.append(file.getPath());
                        logger.f(notDeleted.toString());
                    }
                    return Boolean.TRUE;
                }
                // Otherwise the k() throwable is logged as a warning and FALSE is returned.
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.k());
                return Boolean.FALSE;
            default:
                lb.j_2 completionSource = (lb.j_2) this.owner;
                ExecutorService executor = k0_2.a;
                // Copies the task's outcome: l() goes to b when p() is true, and k() goes to a
                // otherwise. Both paths return null.
                if (task.p()) {
                    completionSource.b(task.l());
                    return null;
                } else {
                    completionSource.a(task.k());
                    return null;
                }
        }
    }


    @Override
    public final void f(sd.b_2 provider) {
        vc.a_2 eventBridge = (vc.a_2) this.owner;
        Objects.requireNonNull(eventBridge);
        ck.j_2 logger = ck.j_2.u;
        logger.c("AnalyticsConnector now available.");
        sc.a_2 connector = (sc.a_2) provider.get();
        w_2 eventLogger = new w_2(connector);
        vc.b_2 listener = new vc.b_2();
        sc.a_2.a_3 handle = connector.a("clx", listener);
        // Registration tries origin "clx" first and falls back to "crash" only when that returns
        // null; a successful fallback logs an upgrade warning.
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.a("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // When either origin registers, the bridge's stored d entries are replayed into a new
        // receiver. That receiver and an xc.c_2 built from the event logger with a 500 millisecond
        // duration are then installed on both the listener and the bridge.
        if (handle != null) {
            logger.c("Registered Firebase Analytics listener.");
            t_2 receiver = new t_2(5, null);
            xc.c_2 blockingLogger = new xc.c_2(eventLogger, 500, TimeUnit.MILLISECONDS);
            // Holding the bridge's monitor while replaying d and setting the four fields keeps
            // this block from interleaving with other code that synchronizes on the same bridge.
            // Replay comes before the swap, so every entry already in d reaches the receiver.
            synchronized (eventBridge) {
                Iterator<yc.a_2> it = eventBridge.d.iterator();
                while (it.hasNext()) {
                    receiver.a(it.next());
                }
                listener.b = receiver;
                listener.a = blockingLogger;
                eventBridge.c = receiver;
                eventBridge.b = blockingLogger;
            }
        } else {
            // If neither origin gives a handle, nothing is installed and the bridge keeps its
            // previous b and c.
            logger.f("Could not register Firebase Analytics listener; a listener is already registered.");
        }
    }
}
