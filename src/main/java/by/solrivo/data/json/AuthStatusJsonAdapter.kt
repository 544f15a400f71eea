/*
 * Converts between a plain JSON string and AuthStatus through the @FromJson and @ToJson methods,
 * which Moshi calls once this object is added to a Moshi builder.
 */
package by.solrivo.data.json

import by.solrivo.domain.models.AuthStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AuthStatusJsonAdapter {
    @FromJson
    fun fromJson(authStatusString: String): AuthStatus {
        // Matching is exact and case-sensitive, so "Phone" or " phone" becomes Other holding that
        // string verbatim.
        return when (authStatusString) {
            "phone" -> AuthStatus.Phone
            "authenticated" -> AuthStatus.Authenticated
            else -> AuthStatus.Other(authStatusString)
        }
    }

    @ToJson
    fun toJson(authStatus: AuthStatus): String {
        // Other writes back its stored string unchanged, so unknown values survive a read-write
        // round trip.
        return when (authStatus) {
            AuthStatus.Authenticated -> "authenticated"
            AuthStatus.Phone -> "phone"
            is AuthStatus.Other -> authStatus.authStatus
        }
    }
}
