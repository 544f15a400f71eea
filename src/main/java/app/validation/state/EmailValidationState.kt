package app.validation.state

/**
 * Result of checking the e-mail field of the profile form.
 */
sealed class EmailValidationState {
    object Valid : EmailValidationState()
    object Empty : EmailValidationState()
    object Invalid : EmailValidationState()
}
