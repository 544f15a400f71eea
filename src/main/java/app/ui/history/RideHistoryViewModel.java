package app.ui.history;

import app.ui.base2.BaseViewModel;

/**
 * Declares no members; all behaviour comes from BaseViewModel.
 */
public final class RideHistoryViewModel extends BaseViewModel {
}
