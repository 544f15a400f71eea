/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package app.placeholder;

import app.ui.base2.BaseViewModel;

public final class ScreenViewModel extends BaseViewModel {
}
