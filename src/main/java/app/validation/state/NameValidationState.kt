package app.validation.state

/**
 * Result of checking a name field of the profile form.
 */
sealed class NameValidationState {
    object Valid : NameValidationState()
    object Empty : NameValidationState()
}
