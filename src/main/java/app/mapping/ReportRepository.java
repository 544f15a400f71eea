/*
 * Wraps the gateway ReportRepository in a null-checked public final field; it is written fully
 * qualified because it shares this class's simple name.
 */
package app.mapping;

import kotlin.jvm.internal.Intrinsics;

public final class ReportRepository {
    public final app.gateway.ReportRepository reportGateway;

    public ReportRepository(app.gateway.ReportRepository reportGateway) {
        Intrinsics.checkNotNullParameter(reportGateway, "reportGateway");
        this.reportGateway = reportGateway;
    }
}
