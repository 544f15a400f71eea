package parcel.states;

import app.ui.base2.BaseViewModel;

/**
 * View model of the scan host screen. Holds no state of its own; the camera and number entry
 * screens have their own view models. Only the BaseViewModel behaviour applies.
 */
public final class SettingsItem extends BaseViewModel {
}
