/*
 * A no-argument function that starts WalletActivity from the given activity, passing 13795 to
 * createIntent, and returns Unit so it fits Kotlin callback parameters.
 */
package app.ui;

import android.app.Activity;

import by.solrivo.ui.screens.wallet.WalletActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WalletOpener extends Lambda<Unit> implements Function0<Unit> {
    public final BaseActivity activity;

    public WalletOpener(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        Activity activity = this.activity;
        activity.startActivity(WalletActivity.createIntent(activity, 13795));
        return Unit.INSTANCE;
    }
}
