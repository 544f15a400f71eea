/*
 * A coroutine block that shows PermissionDeniedDialog for a request code over a BaseActivity, with
 * MainParent as the parent screen type; BaseActivity launches it in its lifecycle scope. Each
 * invoke builds a fresh copy bound to the given continuation and runs the body at once, since the
 * body never suspends.
 */
package app.ui;

import app.dialogs.ParentScreenType;
import app.dialogs.PermissionDeniedDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "by.solrivo.ui.screens.base.BaseActivity$openGoToSettingPermissionDialog$1", f = "BaseActivity.kt", l = {}, m = "invokeSuspend")
public final class OpenGoToSettingsDialogContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int requestCode;
    public final BaseActivity activity;

    public OpenGoToSettingsDialogContinuation(int requestCode, BaseActivity activity,
                                              Continuation<? super OpenGoToSettingsDialogContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.requestCode = requestCode;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        OpenGoToSettingsDialogContinuation lambda =
                new OpenGoToSettingsDialogContinuation(requestCode, activity, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // create is how the coroutine machinery starts a new run; it copies the captured request
        // code and activity into a new instance.
        return (Continuation<Unit>) (Continuation) new OpenGoToSettingsDialogContinuation(
                requestCode, activity, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows if the coroutine was resumed with a failure, before any dialog
        // is shown.
        ResultKt.throwOnFailure(result);
        PermissionDeniedDialog.Companion.newInstance(ParentScreenType.MainParent.INSTANCE, requestCode)
                .show(activity.getSupportFragmentManager(), PermissionDeniedDialog.class.getCanonicalName());
        return Unit.INSTANCE;
    }
}
