/*
 * Declares the account operations of a remote back end in the Kotlin suspend-function convention.
 * Each method takes a trailing Continuation and returns Object, which is either the result or the
 * coroutine-suspended marker. Most calls take a token plus a language string; the two
 * phone-authentication calls take neither and carry only a request body. changeEmail,
 * updateProfile, uploadAvatar and deleteAccount all resolve to a ProfileJson. logout,
 * resendVerificationEmail and registerDeviceToken resolve to Unit.
 */
package app.datasource;

import by.solrivo.data.remote.json.models.request.ActivateCouponRequestJson;
import by.solrivo.data.remote.json.models.request.ChangeEmailJson;
import by.solrivo.data.remote.json.models.request.ChangeProfileJson;
import by.solrivo.data.remote.json.models.request.ConfirmAuthPhoneJson;
import by.solrivo.data.remote.json.models.request.DeviceTokenRequestJson;
import by.solrivo.data.remote.json.models.request.SendAuthPhoneJson;
import by.solrivo.data.remote.json.models.response.CouponDetailsModelJson;
import by.solrivo.data.remote.json.models.response.ProfileJson;
import by.solrivo.data.remote.json.models.response.RegistrationResultJson;
import by.solrivo.data.remote.json.models.response.SmsValidInfoJson;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AccountApi {
    Object getProfile(String token, String language, Continuation<? super ProfileJson> continuation);

    Object changeEmail(String token, String language, ChangeEmailJson changeEmailJson, Continuation<? super ProfileJson> continuation);

    /**
     * Takes no token or language; the request body is its only input, and it resolves to a
     * RegistrationResultJson rather than a profile.
     */
    Object confirmAuthPhone(ConfirmAuthPhoneJson confirmAuthPhoneJson, Continuation<? super RegistrationResultJson> continuation);

    Object updateProfile(String token, String language, ChangeProfileJson changeProfileJson, Continuation<? super ProfileJson> continuation);

    Object activateCoupon(String token, String language, ActivateCouponRequestJson activateCouponRequestJson, Continuation<? super CouponDetailsModelJson> continuation);

    /**
     * Unlike the other token calls here, this one takes a user id in place of a language string.
     */
    Object resendVerificationEmail(String token, String userId, Continuation<? super Unit> continuation);

    Object deleteAccount(String token, String language, Continuation<? super ProfileJson> continuation);

    Object logout(String token, String language, Continuation<? super Unit> continuation);

    /**
     * The avatar is passed as a File on disk, not as a byte array.
     */
    Object uploadAvatar(String token, String language, File file, Continuation<? super ProfileJson> continuation);

    Object registerDeviceToken(String token, String language, DeviceTokenRequestJson deviceTokenRequestJson, Continuation<? super Unit> continuation);

    /**
     * Like confirmAuthPhone, needs no token; the request body is its only input.
     */
    Object sendAuthPhone(SendAuthPhoneJson sendAuthPhoneJson, Continuation<? super SmsValidInfoJson> continuation);
}
