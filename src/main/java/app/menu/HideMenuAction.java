package app.menu;

import bh.Unit;

import by.solrivo.ui.screens.menu.MenuActivity;

import mh.Function0;

import nh.Lambda;

public final class HideMenuAction extends Lambda implements Function0<Unit> {
    /**
     * Keeps a strong reference to the activity for as long as this action is held.
     */
    public final MenuActivity activity;

    @Override // mh.Function0
    public Unit invoke() {
        // 4 is View.INVISIBLE, so the view keeps its layout space until finish.
        this.activity.getBinding().observerSetup.setVisibility(4);
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public HideMenuAction(MenuActivity menuActivity) {
        super(0);
        this.activity = menuActivity;
    }
}
