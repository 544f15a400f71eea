/*
 * Gives callers the report repository's LiveData of the report, returned straight from
 * observeReport with no mapping here.
 */
package app.mapping;

import androidx.lifecycle.LiveData;

import by.solrivo.domain.models.ReportModel;

import app.gateway.ReportRepository;

public final class ReportObserver {
    public final ReportRepository reportGateway;

    public ReportObserver(ReportRepository reportGateway) {
        this.reportGateway = reportGateway;
    }

    public final LiveData<ReportModel> getReport() {
        return this.reportGateway.observeReport();
    }
}
