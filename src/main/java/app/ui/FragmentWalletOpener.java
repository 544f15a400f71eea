/*
 * A no-argument function that starts WalletActivity from the given bottom-sheet fragment, passing
 * 13795 to createIntent; requireContext throws if the fragment is not attached to a context.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import by.solrivo.ui.screens.wallet.WalletActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentWalletOpener extends Lambda<Unit> implements Function0<Unit> {
    public final BaseBottomSheet fragment;

    public FragmentWalletOpener(BaseBottomSheet fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        Fragment fragment = this.fragment;
        Context context = fragment.requireContext();
        fragment.startActivity(WalletActivity.createIntent(context, 13795));
        return Unit.INSTANCE;
    }
}
