/*
 * Backs the SMS code entry screen: it reads the phone number and SMS timing from the AuthCodeDto,
 * starts a countdown from the request interval and expiry, and builds the entered code one digit
 * at a time from numpad callbacks. Three SingleLiveEvent objects (validation, error, resend) each
 * sit behind several public fields, so a value posted through one name reaches observers of all
 * its aliases. The constructor stores the other use cases without calling them, and from the SMS
 * use case it only takes the SMS text source.
 */
package app.authcode;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;
import app.mapping.DeviceIdUpdater;
import app.mapping.RegisterUserUseCase;
import app.mapping.SmsUseCase;
import app.mapping.ValidateSmsUseCase;
import app.ui.base2.BaseViewModel;

import kotlin.text.StringsKt;

import by.solrivo.domain.models.PhoneNumber;
import by.solrivo.domain.models.SmsValidInfo;
import by.solrivo.ui.screens.registration.phoneNumberValidation.authCode.AuthCodeDto;
import by.solrivo.ui.views.NumPad;

import kotlin.jvm.internal.Intrinsics;

/**
 * viewModel экрана получения смс.
 */
public final class AuthCodeViewModel extends BaseViewModel {

    public final AuthCodeDto authCodeDto;

    public final RegisterUserUseCase confirmAuthCode;

    public final ValidateSmsUseCase requestAuthCodeBySms;

    public final DeviceIdUpdater updateFcmToken;

    public final SmsValidInfo smsValidInfo;

    public final SingleLiveEvent<String> smsText;

    /**
     * Starts as an empty string rather than null, so the first stringPlus in onDigitEntered gives
     * just the digit instead of text prefixed with "null".
     */
    public final MutableLiveData<String> codeInput;

    public final SingleLiveEvent validationEvent;

    public final LiveData validationResult;

    /**
     * Exposed as read-only LiveData; its mutable form stays local to the constructor, which sets
     * it once from the DTO.
     */
    public final LiveData<PhoneNumber> phoneNumber;

    public final SingleLiveEvent errorEvent;

    public final LiveData errors;

    public final SingleLiveEvent resendEvent;

    /**
     * The names the code check and the close button post under: a confirmed phone without a
     * profile, any other status, and leaving the screen. Each is the same object as one event above.
     */
    public final SingleLiveEvent phoneStatusEvent;

    public final SingleLiveEvent otherStatusEvent;

    public final SingleLiveEvent closeEvent;

    public final LiveData resendState;

    /**
     * Created and owned by this view model; timerTick and timerFinished are its state and tick
     * LiveData.
     */
    public final SmsCountdownViewModel timer;

    public final LiveData<SmsCountdownViewModel.CountdownState> timerTick;

    public final LiveData<SmsCountdownViewModel.CountdownTick> timerFinished;

    public final NumPad.NumPadListener numPadListener;

    public AuthCodeViewModel(AuthCodeDto authCodeDto,
                             RegisterUserUseCase confirmAuthCode,
                             SmsUseCase getSmsLiveData,
                             ValidateSmsUseCase requestAuthCodeBySms,
                             DeviceIdUpdater updateFcmToken) {
        super();
        Intrinsics.checkNotNullParameter(authCodeDto, "authCodeDto");
        Intrinsics.checkNotNullParameter(confirmAuthCode, "confirmAuthCode");
        Intrinsics.checkNotNullParameter(getSmsLiveData, "getSmsLiveData");
        Intrinsics.checkNotNullParameter(requestAuthCodeBySms, "requestAuthCodeBySms");
        Intrinsics.checkNotNullParameter(updateFcmToken, "updateFcmToken");
        this.authCodeDto = authCodeDto;
        this.confirmAuthCode = confirmAuthCode;
        this.requestAuthCodeBySms = requestAuthCodeBySms;
        this.updateFcmToken = updateFcmToken;

        this.smsValidInfo = authCodeDto.getSmsValidInfo();
        this.smsText = getSmsLiveData.smsDataSource.observeLanguage();
        this.codeInput = new MutableLiveData<>("");

        SingleLiveEvent mutableAuthValidationEvent = new SingleLiveEvent<>();
        this.validationEvent = mutableAuthValidationEvent;
        this.validationResult = mutableAuthValidationEvent;

        MutableLiveData<PhoneNumber> mutablePhoneNumber = new MutableLiveData<>();
        this.phoneNumber = mutablePhoneNumber;

        SingleLiveEvent mutableError = new SingleLiveEvent<>();
        this.errorEvent = mutableError;
        this.errors = mutableError;

        SingleLiveEvent resendEvent = new SingleLiveEvent<>();
        this.resendEvent = resendEvent;
        this.resendState = resendEvent;
        // The aliases pair up as follows: phoneStatusEvent is the validation event,
        // otherStatusEvent is the error event and closeEvent is the resend event.
        this.phoneStatusEvent = mutableAuthValidationEvent;
        this.otherStatusEvent = mutableError;
        this.closeEvent = resendEvent;

        SmsCountdownViewModel smsCountdownViewModel = new SmsCountdownViewModel();
        this.timer = smsCountdownViewModel;
        this.timerTick = smsCountdownViewModel.getState();
        this.timerFinished = smsCountdownViewModel.getTicks();

        // Runs after smsValidInfo is set, because it passes that object's request interval and
        // expiry; the countdown therefore begins as soon as the view model is constructed.
        smsCountdownViewModel.startTimers(smsValidInfo.getSmsRequestInterval(), smsValidInfo.getSmsExpired());
        mutablePhoneNumber.setValue(authCodeDto.getPhoneNumber());
        this.numPadListener = new NumPad.NumPadListener() {
            @Override
            public void onDigitEntered(String num) {
                Intrinsics.checkNotNullParameter(num, "num");
                MutableLiveData<String> input = AuthCodeViewModel.this.codeInput;
                // Appends to the current text, so "47" plus "1" gives "471"; no length limit is
                // applied here.
                input.setValue(Intrinsics.stringPlus(input.getValue(), num));
            }

            @Override
            public void onBackspace() {
                String code = AuthCodeViewModel.this.codeInput.getValue();
                // An empty code is left unchanged; a null value is not treated as empty and
                // reaches checkNotNull, which throws.
                if (!(code != null && code.length() == 0)) {
                    MutableLiveData<String> input = AuthCodeViewModel.this.codeInput;
                    Intrinsics.checkNotNull(code);
                    // drop the last entered digit
                    input.setValue(StringsKt.dropLast(code, 1));
                }
            }
        };
    }
}
