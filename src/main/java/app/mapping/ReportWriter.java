/*
 * Holds a report repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.ReportRepository;

public final class ReportWriter {
    public final ReportRepository reportGateway;

    public ReportWriter(ReportRepository reportGateway) {
        this.reportGateway = reportGateway;
    }
}
