/*
 * Routes one task-completion callback by kind. For kind 0, the target is a splash view model. A
 * successful task with a non-empty string result launches UpdateFcmTokenJob in that model's scope
 * with the string. Any other kind treats the target as a notifier callback and calls its onDone.
 */
package app.callback;

import app.failure.CoroutineLauncher;

import app.ui.dialog.CommonUtils;

import tasks.CompletionListener;
import tasks.CountDownOwner;

import jvm.Intrinsics;

import notifier.CompletionNotifier;
import notifier.NotifierConstants;

public final class ResultListener implements CompletionListener {
    public final int kind;
    public final Object target;

    public ResultListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(CountDownOwner countDownOwner) {
        switch (this.kind) {
            case 0:
                SplashViewModel splashViewModel = (SplashViewModel) this.target;
                Intrinsics.e(splashViewModel, "this$0");
                Intrinsics.e(countDownOwner, "it");
                if (countDownOwner.isSuccessful()) {
                    String str = (String) countDownOwner.getResult();
                    // Failed tasks and null or empty results end without launching anything.
                    if (!(str == null || str.length() == 0)) {
                        CoroutineLauncher.launch(CommonUtils.getViewModelScope(splashViewModel), null, 0, new UpdateFcmTokenJob(null, splashViewModel, str), 3, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every kind other than 0 lands here, so the target must be a
                // CompletionNotifier.Callback or this cast throws ClassCastException.
                CompletionNotifier.Callback callback = (CompletionNotifier.Callback) this.target;
                int level = NotifierConstants.level;
                callback.onDone();
                return;
        }
    }
}
