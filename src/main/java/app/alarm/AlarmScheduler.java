/*
 * Assigns each work spec a numeric system id and sets an exact AlarmManager alarm for it at the
 * given time. scheduleAlarm first looks for an id already stored for the work spec. If there is
 * none, it takes the next value of the counter stored under next_alarm_manager_id and saves the
 * pairing. cancelAlarm and setExactAlarm both build their PendingIntent from the system id as
 * request code and the intent for the work spec, so the id ties a cancel to the alarm it removes.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import ids.IdAllocator;
import logging.WorkLog;
import storage.PreferenceEntry;
import storage.PreferenceStoreImpl;
import storage.SystemIdEntry;
import storage.SystemIdStore;
import work.WorkController;

public class AlarmScheduler {
    public static final String TAG = WorkLog.tagFor("Alarms");

    public static void scheduleAlarm(Context context, WorkController workManager, String workSpecId, long triggerAt) {
        WorkDatabase workDatabase = workManager.workDatabase;
        SystemIdStore workSpecDao = (SystemIdStore) workDatabase.r();
        SystemIdEntry systemIdInfo = workSpecDao.getSystemIdEntry(workSpecId);

        // Reusing the stored id gives the new alarm the same PendingIntent as the old one, so the
        // cancel just before the reschedule removes the earlier alarm instead of leaving two.
        if (systemIdInfo != null) {
            cancelAlarm(context, workSpecId, systemIdInfo.systemId);
            setExactAlarm(context, workSpecId, systemIdInfo.systemId, triggerAt);
        } else {
            int alarmId;
            // Reading and writing the counter happen under one lock on IdAllocator.class, so two
            // threads in this block cannot read the same stored value. j() sits in finally and
            // runs even when the read or the insert throws.
            synchronized (IdAllocator.class) {
                workDatabase.a();
                workDatabase.i();
                try {
                    // Take the stored id and store its successor, wrapping to 0 after Integer.MAX_VALUE.
                    PreferenceStoreImpl preferenceDao = (PreferenceStoreImpl) workDatabase.q();
                    Long value = preferenceDao.getLongValue("next_alarm_manager_id");
                    // With no stored value the counter starts at 0: this call gets id 0 and stores
                    // 1. A stored 41 gives id 41 and stores 42.
                    alarmId = value != null ? value.intValue() : 0;
                    int nextId = (alarmId == Integer.MAX_VALUE) ? 0 : alarmId + 1;
                    ((PreferenceStoreImpl) workDatabase.q()).insertPreference(new PreferenceEntry("next_alarm_manager_id", nextId));
                    workDatabase.n();
                } finally {
                    workDatabase.j();
                }
            }
            // The pairing is saved before the alarm is set, so a later call for the same work spec
            // takes the reuse branch.
            workSpecDao.insertSystemIdEntry(new SystemIdEntry(workSpecId, alarmId));
            setExactAlarm(context, workSpecId, alarmId, triggerAt);
        }
    }

    public static void cancelAlarm(Context context, String workSpecId, int systemId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        int pendingIntentFlags = 536870912;
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntentFlags = 536870912 | 67108864;
        }

        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                systemId,
                androidx.work.impl.background.systemalarm.a_2.c(context, workSpecId),
                pendingIntentFlags
        );

        // If getService finds no PendingIntent, or the alarm service is unavailable, nothing is
        // cancelled or logged.
        if (pendingIntent != null && alarmManager != null) {
            WorkLog.get().log(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, systemId));
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void setExactAlarm(Context context, String workSpecId, int systemId, long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        int flags = 134217728;
        if (Build.VERSION.SDK_INT >= 23) {
            flags = 134217728 | 67108864;
        }

        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                systemId,
                androidx.work.impl.background.systemalarm.a_2.c(context, workSpecId),
                flags
        );

        if (alarmManager != null) {
            alarmManager.setExact(0, triggerAt, pendingIntent);
        }
    }
}
