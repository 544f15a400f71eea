/*
 * Logs the user out through the profile repository's suspending logout. It passes the suspension
 * marker up while the call is pending and returns Unit once it has finished.
 */
package app.mapping;

import app.gateway.ProfileRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UserLogoutHandler {
    public final ProfileRepository usersGateway;

    public UserLogoutHandler(ProfileRepository usersGateway) {
        this.usersGateway = usersGateway;
    }

    public final Object logoutUser(Continuation<? super Unit> continuation) {
        Object result = this.usersGateway.logout(continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
