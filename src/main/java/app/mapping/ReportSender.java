/*
 * Hands a report to the report repository's selectReport as a plain call that does not suspend and
 * returns nothing.
 */
package app.mapping;

import by.solrivo.domain.models.ReportModel;

import app.gateway.ReportRepository;

public final class ReportSender {
    public final ReportRepository reportGateway;

    public ReportSender(ReportRepository reportGateway) {
        this.reportGateway = reportGateway;
    }

    public final void sendReport(ReportModel reportModel) {
        this.reportGateway.selectReport(reportModel);
    }
}
