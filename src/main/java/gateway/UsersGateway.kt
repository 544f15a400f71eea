/*
 * Keeps the user's profile in step between a remote account API, local profile storage and an
 * observable LiveData. Each authenticated call reads the stored profile id and token, calls the
 * API, maps the returned ProfileJson through mapProfile, and then pushes the result to both the
 * LiveData and storage. Registration by phone is the step that first writes the token and profile,
 * so the other authenticated calls depend on it having run. Registration state is derived only
 * from stored values, without network access.
 */
package gateway

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.datasource.AccountApi
import app.datasource.FileApi
import app.datasource.ProfileStorage
import app.gateway.ProfileRepository
import by.solrivo.data.remote.json.models.request.ActivateCouponRequestJson
import by.solrivo.data.remote.json.models.request.ChangeEmailJson
import by.solrivo.data.remote.json.models.request.ChangeProfileJson
import by.solrivo.data.remote.json.models.request.ConfirmAuthPhoneJson
import by.solrivo.data.remote.json.models.request.DeviceTokenRequestJson
import by.solrivo.data.remote.json.models.request.SendAuthPhoneJson
import by.solrivo.data.remote.json.models.response.ProfileJson
import by.solrivo.domain.models.AuthStatus
import by.solrivo.domain.models.ChangeEmailModel
import by.solrivo.domain.models.ChangeProfileModel
import by.solrivo.domain.models.CouponDetailsModel
import by.solrivo.domain.models.CouponDetailsType
import by.solrivo.domain.models.DeviceTokenModel
import by.solrivo.domain.models.PhoneNumber
import by.solrivo.domain.models.Profile
import by.solrivo.domain.models.RegistrationResult
import by.solrivo.domain.models.RegistrationStatus
import by.solrivo.domain.models.SmsValidInfo
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class UsersGateway(
    private val usersDataSource: AccountApi,
    private val fileDataSource: FileApi,
    private val sharedPreferenceDataSource: ProfileStorage
) : ProfileRepository {

    /**
     * Single in-memory source for observers; it is written only through postValue, so values set
     * from a background coroutine reach observers on the main thread.
     */
    private val mutableProfile = MutableLiveData<Profile>()

    override fun observeProfile(): LiveData<Profile> = mutableProfile

    /**
     * Seeds observers with whatever profile storage holds at construction. That may be null before
     * any login. postValue delivers it later, not at once.
     */
    init {
        val profileFromPreference = sharedPreferenceDataSource.getProfile()
        mutableProfile.postValue(profileFromPreference)
    }

    /**
     * Writes the flag that getRegistrationStatus later reads to choose between AuthFull and
     * WizardNotCompleted.
     */
    override fun setBiometricEnabled(enabled: Boolean) {
        sharedPreferenceDataSource.setNotificationsEnabled(enabled)
    }

    override suspend fun logout() {
        val profileId = sharedPreferenceDataSource.getProfile()?.id
        val authToken = sharedPreferenceDataSource.getToken()
        // Every authenticated call repeats this guard. If either the stored token or the profile
        // id is missing, it throws before any request is made.
        if (authToken == null || profileId == null) throw IllegalStateException("SharedPreference unknown state")
        usersDataSource.logout(
            authToken, profileId
        )
    }

    override suspend fun updateProfile(
        changeProfileModel: ChangeProfileModel
    ): Profile {
        val profileId = sharedPreferenceDataSource.getProfile()?.id
        val authToken = sharedPreferenceDataSource.getToken()
        if (authToken == null || profileId == null) throw IllegalStateException("SharedPreference unknown state")
        val response = usersDataSource.updateProfile(
            authToken,
            profileId,
            ChangeProfileJson(
                inviteCode = changeProfileModel.inviteCode,
                birthday = changeProfileModel.birthDate?.let {
                    // Sends the birth date as a four-digit year, two-digit month and two-digit day
                    // joined by hyphens. Locale.US keeps the digits ASCII whatever the device
                    // locale is. A null birthDate sends a null birthday.
                    SimpleDateFormat(
                        "yyyy-MM-dd", Locale.US
                    ).format(it.toCalendar().time)
                },
                email = changeProfileModel.email,
                firstName = changeProfileModel.firstName,
                lastName = changeProfileModel.lastName
            )
        )
        val profile = mapProfile(response)
        // The server's answer, not the submitted model, becomes the new profile. It goes to
        // observers first and then to storage, so later guards read the updated id.
        mutableProfile.postValue(profile)
        sharedPreferenceDataSource.setProfile(profile)
        return profile
    }

    override suspend fun changeEmail(changeEmailModel: ChangeEmailModel) {
        val profileId = sharedPreferenceDataSource.getProfile()?.id
        val authToken = sharedPreferenceDataSource.getToken()
        if (authToken == null || profileId == null) throw IllegalStateException("SharedPreference unknown state")
        val response = usersDataSource.changeEmail(
            authToken,
            profileId,
            ChangeEmailJson(
                email = changeEmailModel.email
            )
        )
        // changeEmail returns nothing. Callers see the new email only through observeProfile or
        // storage.
        val profile = mapProfile(response)
        mutableProfile.postValue(profile)
        sharedPreferenceDataSource.setProfile(profile)
    }

    /**
     * No stored credentials are needed here. This call is what creates them, and the token and
     * profile it stores are what later authenticated calls read.
     */
    override suspend fun registerPhone(code: String, phone: PhoneNumber): RegistrationResult {
        val response = usersDataSource.confirmAuthPhone(
            ConfirmAuthPhoneJson(
                code = code,
                phone = phone.localPhone,
                phoneCode = phone.code
            )
        )
        val result = RegistrationResult(
            registered = response.registered,
            token = response.token,
            profile = mapProfile(response.profile)
        )
        mutableProfile.postValue(result.profile)
        sharedPreferenceDataSource.setProfile(result.profile)
        // Only an Authenticated status marks onboarding as shown. Phone or any other status stores
        // false, which makes isRegistered return false.
        val isOnboardingShown = result.profile.authStatus == AuthStatus.Authenticated
        sharedPreferenceDataSource.setOnboardingShown(isOnboardingShown)
        // The token is stored last. If an earlier step throws, the profile may already be saved
        // while the old token remains.
        sharedPreferenceDataSource.setToken(result.token)
        return result
    }

    override suspend fun requestSmsCode(phone: PhoneNumber): SmsValidInfo {
        val response = usersDataSource.sendAuthPhone(
            SendAuthPhoneJson(
                phone = phone.localPhone,
                phoneCode = phone.code
            )
        )
        // The interval values are passed through unchanged from the fields named in seconds.
        return SmsValidInfo(
            smsCodeLength = response.smsCodeLength,
            smsExpired = response.smsExpiredInSeconds,
            smsRequestInterval = response.smsRequestIntervalInSeconds
        )
    }

    /**
     * Despite its name, this method only registers the given device id and push token under the
     * stored profile. The device type comes from DeviceTokenModel, not from the caller.
     */
    override suspend fun changePassword(deviceId: String, token: String) {
        val profileId = sharedPreferenceDataSource.getProfile()?.id
        val authToken = sharedPreferenceDataSource.getToken()
        if (authToken == null || profileId == null) throw IllegalStateException("SharedPreference unknown state")

        val deviceTokenModel = DeviceTokenModel(
            deviceId = deviceId, token = token
        )
        usersDataSource.registerDeviceToken(
            authToken, profileId, DeviceTokenRequestJson(
                deviceId = deviceTokenModel.deviceId,
                deviceType = deviceTokenModel.deviceType,
                token = deviceTokenModel.token
            )
        )
    }

    override suspend fun activateCoupon(promocode: String): CouponDetailsModel {
        val profileId = sharedPreferenceDataSource.getProfile()?.id
        val authToken = sharedPreferenceDataSource.getToken()
        if (authToken == null || profileId == null) throw IllegalStateException("SharedPreference unknown state")
        val couponDetailsJson = usersDataSource.activateCoupon(
            authToken, profileId, ActivateCouponRequestJson(
                code = promocode
            )
        )
        return CouponDetailsModel(
            id = couponDetailsJson.id,
            amount = couponDetailsJson.amount,
            couponId = couponDetailsJson.couponId,
            couponName = couponDetailsJson.couponName,
            subscriptionId = couponDetailsJson.subscriptionId,
            type = when {
                // The type string is matched case-sensitively. For example, "money" maps to Money,
                // while "Money" or any unknown value is kept as Other with the raw string.
                couponDetailsJson.type == "money" -> CouponDetailsType.Money
                couponDetailsJson.type == "subscription" -> CouponDetailsType.Subscription
                else -> CouponDetailsType.Other(couponDetailsJson.type)
            }
        )
    }

    /**
     * Public mapper that every profile-returning call uses. The authStatus strings follow the same
     * exact-match rule as the coupon types.
     */
    fun mapProfile(json: ProfileJson): Profile {
        return Profile(
            authStatus = when {
                json.authStatus == "phone" -> AuthStatus.Phone
                json.authStatus == "authenticated" -> AuthStatus.Authenticated
                else -> AuthStatus.Other(
                    json.authStatus
                )
            },
            avatarUrl = json.avatarUrl,
            birthday = json.birthday,
            email = json.email,
            emailVerified = json.emailVerified,
            firstName = json.firstName,
            gender = json.gender,
            id = json.id,
            inviteCode = json.inviteCode,
            karma = json.karma,
            lastName = json.lastName,
            phone = json.phone,
            phoneCode = json.phoneCode ?: "",
            totalDistanceInMeters = json.totalDistanceInMeters,
            totalCalories = json.totalCalories,
            totalCarbonDioxide = json.totalCarbonDioxide,
            maxConcurrentRidesCount = json.maxConcurrentRidesCount ?: 1

        )
    }

    override suspend fun resendVerificationEmail() {
        val profileId = sharedPreferenceDataSource.getProfile()?.id
        val authToken = sharedPreferenceDataSource.getToken()
        if (authToken == null || profileId == null) throw IllegalStateException("SharedPreference unknown state")
        usersDataSource.resendVerificationEmail(authToken, profileId)
    }

    override suspend fun refreshProfile() {
        val profileId = sharedPreferenceDataSource.getProfile()?.id
        val authToken = sharedPreferenceDataSource.getToken()
        if (authToken == null || profileId == null) throw IllegalStateException("SharedPreference unknown state")
        val response = usersDataSource.getProfile(
            authToken, profileId
        )
        val profile = mapProfile(
            response
        )
        mutableProfile.postValue(profile)
        sharedPreferenceDataSource.setProfile(profile)
    }

    /**
     * Credentials are read before the copy but checked inside try. That way the temporary file is
     * deleted even when the guard throws.
     */
    override suspend fun addAvatar(uri: Uri, file: File?): Profile {
        val fileName = "image.jpg"
        val profileId = sharedPreferenceDataSource.getProfile()?.id
        val authToken = sharedPreferenceDataSource.getToken()
        // The picked image is copied to a temporary file, uploaded and then removed
        val imageFile = fileDataSource.copyUriToFile(
            fileName, uri, file
        )
        // A failure in the guard, the upload or the mapping propagates to the caller after the
        // finally block runs.
        try {
            if (authToken == null || profileId == null) throw IllegalStateException("SharedPreference unknown state")
            val profileJson = usersDataSource.uploadAvatar(
                authToken, profileId, imageFile
            )
            val profile = mapProfile(
                profileJson
            )
            mutableProfile.postValue(profile)
            sharedPreferenceDataSource.setProfile(profile)
            return profile
        } finally {
            // Deletes by the fixed name "image.jpg", the same name passed to copyUriToFile. Two
            // overlapping uploads would therefore share one temporary file.
            fileDataSource.deleteFile(
                fileName
            )
        }
    }

    /**
     * Calls the API's deleteAccount endpoint and treats its response as the updated profile,
     * publishing and storing it like the other profile calls.
     */
    override suspend fun deleteAvatar(): Profile {
        val profileId = sharedPreferenceDataSource.getProfile()?.id
        val authToken = sharedPreferenceDataSource.getToken()
        if (authToken == null || profileId == null) throw IllegalStateException("SharedPreference unknown state")
        val response = usersDataSource.deleteAccount(
            authToken, profileId
        )
        val profile = mapProfile(response)
        mutableProfile.postValue(profile)
        sharedPreferenceDataSource.setProfile(profile)
        return profile
    }

    /**
     * Fetches the profile as refreshProfile does and returns it as stored.
     */
    override suspend fun getProfile(): Profile {
        // refreshProfile stores the fetched profile before returning, so the read below sees it.
        // The guard there throws if credentials are absent, so the non-null assertion is reached
        // only after a successful store.
        refreshProfile()
        return sharedPreferenceDataSource.getProfile()!!
    }

    /**
     * Derived only from storage: no profile means NotAuth, and a Phone status means AuthPhone. An
     * Authenticated profile additionally needs the flag written by setBiometricEnabled to be true
     * to count as AuthFull. Any other status maps to Unknown.
     */
    override fun getRegistrationStatus(): RegistrationStatus {
        val profile = sharedPreferenceDataSource.getProfile() ?: return RegistrationStatus.NotAuth
        return when (profile.authStatus) {
            AuthStatus.Phone -> RegistrationStatus.AuthPhone
            AuthStatus.Authenticated -> if (sharedPreferenceDataSource.isNotificationsEnabled()) RegistrationStatus.AuthFull else RegistrationStatus.WizardNotCompleted
            is AuthStatus.Other -> RegistrationStatus.Unknown
        }
    }

    /**
     * Returns the onboarding flag written by registerPhone. It stays false after a phone-only
     * registration.
     */
    override fun isRegistered(): Boolean {
        return sharedPreferenceDataSource.isOnboardingShown()
    }
}
