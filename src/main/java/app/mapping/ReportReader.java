/*
 * Holds a report repository in a public final field; it has no methods.
 */
package app.mapping;

import app.gateway.ReportRepository;

public final class ReportReader {
    public final ReportRepository reportGateway;

    public ReportReader(ReportRepository reportGateway) {
        this.reportGateway = reportGateway;
    }
}
