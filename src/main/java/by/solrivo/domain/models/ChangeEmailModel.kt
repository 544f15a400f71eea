/*
 * Immutable holder of a single email string for an email change.
 */
package by.solrivo.domain.models

data class ChangeEmailModel(
    val email: String,
)
