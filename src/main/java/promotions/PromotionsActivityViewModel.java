package promotions;

import app.ui.base2.BaseViewModel;

/**
 * View model of the promotions host screen. Holds no state of its own; its navigation graph's screens
 * have their own view models. Only the BaseViewModel behaviour applies.
 */
public final class PromotionsActivityViewModel extends BaseViewModel {
}
