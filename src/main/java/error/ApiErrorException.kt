/*
 * The name PenaltiesDataSource gives the exception for reason codes it does not map: the
 * app's StatusException, carrying the status, message and raw code.
 */
package error

import app.error.StatusException

fun ApiErrorException(status: String?, message: String?, reasonCode: String?, cause: Throwable?): StatusException =
    StatusException(status, message, reasonCode, cause)
