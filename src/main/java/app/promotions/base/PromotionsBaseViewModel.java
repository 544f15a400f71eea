/*
 * Declares an empty final subclass of BaseViewModel that adds no state.
 */
package app.promotions.base;

import app.ui.base2.BaseViewModel;

public final class PromotionsBaseViewModel extends BaseViewModel {
}
