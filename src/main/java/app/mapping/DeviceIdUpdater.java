/*
 * Reads the device's Settings.Secure android_id and sends it with the given token through the
 * profile repository's changePassword call. It returns Unit once that call is done, or the
 * suspension marker while it is pending.
 */
package app.mapping;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import app.gateway.ProfileRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DeviceIdUpdater {
    public final Context context;
    public final ProfileRepository usersGateway;

    public DeviceIdUpdater(Context context, ProfileRepository usersGateway) {
        this.context = context;
        this.usersGateway = usersGateway;
    }

    @SuppressLint({"HardwareIds"})
    public final Object updateDeviceId(String token, Continuation<? super Unit> continuation) {
        ProfileRepository profileRepository = this.usersGateway;
        // Settings.Secure.getString returns null when the setting is absent, and that value goes
        // to the repository as is.
        String string = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        Object result = profileRepository.changePassword(string, token, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
