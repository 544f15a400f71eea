package by.solrivo.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The zoom band an area is drawn in: IN when the map is zoomed close, OUT when zoomed far.
 */
sealed class ZoneZoomType : Parcelable {

    @Parcelize
    object IN : ZoneZoomType()

    @Parcelize
    object OUT : ZoneZoomType()
}
