/*
 * Suspend calls cover loading and refreshing the profile, email and password changes, coupons,
 * phone registration, SMS codes, avatars and logout. Registration status, the registered flag, the
 * biometric setting and the observed profile are reached without suspending.
 */
package app.gateway;

import kotlin.coroutines.Continuation;

public interface ProfileRepository {

    /**
     * Both registration checks are plain synchronous calls: isRegistered gives a boolean and this
     * one gives a RegistrationStatus value.
     */
    public abstract by.solrivo.domain.models.RegistrationStatus getRegistrationStatus() ;

    public abstract boolean isRegistered() ;

    public abstract androidx.lifecycle.LiveData<by.solrivo.domain.models.Profile> observeProfile() ;

    public abstract java.lang.Object changeEmail(by.solrivo.domain.models.ChangeEmailModel changeEmail, Continuation<? super kotlin.Unit> continuation) ;

    /**
     * Takes the SMS code and a device id, both Strings, and no password value.
     */
    public abstract java.lang.Object changePassword(java.lang.String smsCode, java.lang.String deviceId, Continuation<? super kotlin.Unit> continuation) ;

    public abstract java.lang.Object activateCoupon(java.lang.String code, Continuation<? super by.solrivo.domain.models.CouponDetailsModel> continuation) ;

    public abstract java.lang.Object getProfile(Continuation<? super by.solrivo.domain.models.Profile> continuation) ;

    public abstract java.lang.Object logout(Continuation<? super kotlin.Unit> continuation) ;

    public abstract java.lang.Object refreshProfile(Continuation<? super kotlin.Unit> continuation) ;

    public abstract java.lang.Object resendVerificationEmail(Continuation<? super kotlin.Unit> continuation) ;

    /**
     * Takes a String code besides the PhoneNumber that requestSmsCode also takes, and returns a
     * RegistrationResult rather than SmsValidInfo.
     */
    public abstract java.lang.Object registerPhone(java.lang.String code, by.solrivo.domain.models.PhoneNumber phoneNumber, Continuation<? super by.solrivo.domain.models.RegistrationResult> continuation) ;

    public abstract java.lang.Object requestSmsCode(by.solrivo.domain.models.PhoneNumber phoneNumber, Continuation<? super by.solrivo.domain.models.SmsValidInfo> continuation) ;

    public abstract void setBiometricEnabled(boolean enabled) ;

    public abstract java.lang.Object updateProfile(by.solrivo.domain.models.ChangeProfileModel changeProfileModel, Continuation<? super by.solrivo.domain.models.Profile> continuation) ;

    /**
     * Takes the image both as a Uri and as a File, like UploadRepository.uploadImage, and returns
     * a Profile, as deleteAvatar and updateProfile do.
     */
    public abstract java.lang.Object addAvatar(android.net.Uri uri, java.io.File file, Continuation<? super by.solrivo.domain.models.Profile> continuation) ;

    public abstract java.lang.Object deleteAvatar(Continuation<? super by.solrivo.domain.models.Profile> continuation) ;
}
