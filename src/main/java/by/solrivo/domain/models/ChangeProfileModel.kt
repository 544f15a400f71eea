/*
 * Profile update data: names are required; invite code, email and birth date default to null.
 */
package by.solrivo.domain.models

data class ChangeProfileModel(
    val inviteCode: String? = null,
    val firstName: String,
    val lastName: String,
    val email: String? = null,
    val birthDate: BirthDate? = null,
)
