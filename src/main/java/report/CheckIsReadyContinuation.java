/*
 * Carries the suspended state of ReportFormViewModel.checkIsReady across its suspension points.
 * Each resumption stores the delivered value in result, flags resultFlags, and calls checkIsReady
 * again with this continuation so that the state machine picks up where it stopped.
 */
package report;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "by.solrivo.ui.screens.report.form.ReportFormViewModel", f = "ReportFormViewModel.kt", l = {220, 224, 228, 232,
        236}, m = "checkIsReady")
public final class CheckIsReadyContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    // The view model whose checkIsReady call is being resumed; it is passed back as that call's
    // first argument.
    public final ReportFormViewModel viewModel;

    public CheckIsReadyContinuation(ReportFormViewModel reportFormViewModel, Continuation<? super CheckIsReadyContinuation> continuation) {
        super(continuation);
        this.viewModel = reportFormViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumption before re-entering the suspend function.
        this.resultFlags |= Integer.MIN_VALUE;
        return ReportFormViewModel.checkIsReady(this.viewModel, null, this);
    }
}
