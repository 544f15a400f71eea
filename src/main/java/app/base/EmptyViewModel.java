/*
 * Concrete BaseViewModel subclass that adds no fields or methods of its own.
 */
package app.base;

import app.ui.base2.BaseViewModel;

public final class EmptyViewModel extends BaseViewModel {
}
