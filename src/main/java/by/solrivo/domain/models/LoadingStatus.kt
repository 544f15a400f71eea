/*
 * Two-state loading flag whose singleton states get generated parceling from @Parcelize.
 */
package by.solrivo.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LoadingStatus : Parcelable {
    @Parcelize
    object Loading : LoadingStatus()

    @Parcelize
    object Loaded : LoadingStatus()
}
