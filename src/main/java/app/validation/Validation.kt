package app.validation

import app.validation.state.NameValidationState

/**
 * A name is valid once it holds a non-blank character.
 */
fun String?.validate(): NameValidationState =
    if (isNullOrBlank()) NameValidationState.Empty else NameValidationState.Valid
