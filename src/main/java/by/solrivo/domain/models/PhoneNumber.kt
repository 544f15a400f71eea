package by.solrivo.domain.models

/**
 * Code and local part are joined by one space, so 375 and 291234567 give 375 291234567.
 */
fun PhoneNumber.toPhoneNumberString() = "$code $localPhone"
