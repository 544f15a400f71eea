package app.mapping

import android.content.Context

/**
 * Holds the context whose resources give the texts of rent errors.
 */
class ErrorMessageResolver(@JvmField val context: Context)
