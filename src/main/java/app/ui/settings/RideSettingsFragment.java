package app.ui.settings;

import app.ui.base2.BaseViewModel;

/**
 * Declares no members; all behaviour comes from BaseViewModel.
 */
public final class RideSettingsFragment extends BaseViewModel {
}
