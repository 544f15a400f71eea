/*
 * Sealed parcelable auth state: authenticated, phone step, or any other status kept as its raw
 * string.
 */
package by.solrivo.domain.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class AuthStatus : Parcelable {

    @Parcelize
    data class Other(
        val authStatus: String,
    ) : AuthStatus()

    @Parcelize
    object Authenticated : AuthStatus()

    @Parcelize
    object Phone : AuthStatus()
}
