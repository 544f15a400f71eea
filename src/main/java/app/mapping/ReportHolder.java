/*
 * Holds a report repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.ReportRepository;

public final class ReportHolder {
    public final ReportRepository reportGateway;

    public ReportHolder(ReportRepository reportGateway) {
        this.reportGateway = reportGateway;
    }
}
