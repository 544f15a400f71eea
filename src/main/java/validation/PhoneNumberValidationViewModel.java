package validation;

import app.ui.base2.BaseViewModel;

/**
 * View model of the phone-number validation host screen. Holds no state of its own; its navigation graph's screens
 * have their own view models. Only the BaseViewModel behaviour applies.
 */
public final class PhoneNumberValidationViewModel extends BaseViewModel {
}
