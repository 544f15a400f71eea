package validation

/**
 * Result of checking an e-mail address the user typed.
 */
sealed class EmailState {
    object Valid : EmailState()
    object Invalid : EmailState()
}
