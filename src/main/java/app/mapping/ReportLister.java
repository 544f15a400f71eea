/*
 * Holds a report repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.ReportRepository;

public final class ReportLister {
    public final ReportRepository reportGateway;

    public ReportLister(ReportRepository reportGateway) {
        this.reportGateway = reportGateway;
    }
}
