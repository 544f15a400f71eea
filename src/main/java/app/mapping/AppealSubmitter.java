/*
 * Turns a report into an appeal by handing it to the report repository's createAppeal and
 * returning that suspending call's result as is, including the suspension marker.
 */
package app.mapping;

import by.solrivo.domain.models.AppealModel;
import by.solrivo.domain.models.ReportModel;

import app.gateway.ReportRepository;

import kotlin.coroutines.Continuation;

public final class AppealSubmitter {
    public final ReportRepository reportGateway;

    public AppealSubmitter(ReportRepository reportGateway) {
        this.reportGateway = reportGateway;
    }

    public final Object submitAppeal(ReportModel reportModel, Continuation<? super AppealModel> continuation) {
        return this.reportGateway.createAppeal(reportModel, continuation);
    }
}
