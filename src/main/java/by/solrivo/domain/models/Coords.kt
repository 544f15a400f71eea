package by.solrivo.domain.models

import camera.CameraUpdateWrapper
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import maps.CameraUpdates

/**
 * Both conversions use the same lat, lng and zoom, so either form targets one spot.
 */
fun Coords.toCameraPosition(): CameraPosition =
    CameraPosition.fromLatLngZoom(LatLng(lat, lng), zoom)

fun Coords.toCameraUpdate(): CameraUpdateWrapper =
    CameraUpdates.newLatLngZoom(LatLng(lat, lng), zoom)
