/*
 * Parcelable marker that tells a dialog whether its host is the activity or a parent fragment.
 */
package app.dialogs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ParentScreenType : Parcelable {

    @Parcelize
    object MainParent : ParentScreenType()

    @Parcelize
    object DialogParent : ParentScreenType()
}
