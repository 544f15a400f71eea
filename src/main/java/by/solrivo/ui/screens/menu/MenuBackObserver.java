/*
 * Observer that answers any emitted value with a back press on the menu activity.
 */
package by.solrivo.ui.screens.menu;

import androidx.lifecycle.Observer;

public final class MenuBackObserver<T> implements Observer<T> {
    public final MenuActivity activity;

    public MenuBackObserver(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T it) {
        this.activity.onBackPressed();
    }
}
