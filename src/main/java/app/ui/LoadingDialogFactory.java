/*
 * A stateless factory function that makes a new ProgressDialogFragment on each call; BaseActivity
 * hands its shared INSTANCE to a Lazy, so it runs at most once per activity.
 */
package app.ui;

import app.progressdialog.ProgressDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingDialogFactory extends Lambda<ProgressDialogFragment>
        implements Function0<ProgressDialogFragment> {
    public static final LoadingDialogFactory INSTANCE = new LoadingDialogFactory();

    public LoadingDialogFactory() {
        super(0);
    }

    @Override
    public ProgressDialogFragment invoke() {
        return new ProgressDialogFragment();
    }
}
