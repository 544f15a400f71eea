package by.solrivo.domain.models

/**
 * A space follows the plus: phoneCode 375 and phone 291234567 give + 375 291234567.
 */
val Profile.localPhoneNumber: String
    get() = "+ ${this.phoneCode} ${this.phone}"

val Profile.name: String
    get() = "${this.firstName} ${this.lastName}"
