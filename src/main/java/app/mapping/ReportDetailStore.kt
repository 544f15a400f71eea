package app.mapping

import app.gateway.ReportRepository

/**
 * Holds the report gateway from which the report screens load the categories.
 */
class ReportDetailStore(@JvmField val reportGateway: ReportRepository)
