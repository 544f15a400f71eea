package by.solrivo.domain.models

/**
 * Where the user stands in sign-up, as read from the stored profile.
 */
sealed class RegistrationStatus {
    object NotAuth : RegistrationStatus()
    object AuthPhone : RegistrationStatus()
    object AuthFull : RegistrationStatus()
    object WizardNotCompleted : RegistrationStatus()
    object Unknown : RegistrationStatus()
}
