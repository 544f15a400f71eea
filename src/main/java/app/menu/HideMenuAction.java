/*
 * Closes the menu screen: hides its root layout and then finishes the MenuActivity it holds.
 */
package app.menu;

import kotlin.Unit;

import by.solrivo.ui.screens.menu.MenuActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class HideMenuAction extends Lambda<Unit> implements Function0<Unit> {
    public final MenuActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // 4 is View.INVISIBLE, which hides the content but keeps its space in the layout.
        this.activity.getBinding().rootLayout.setVisibility(4);
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public HideMenuAction(MenuActivity menuActivity) {
        super(0);
        this.activity = menuActivity;
    }
}
