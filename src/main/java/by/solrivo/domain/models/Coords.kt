/*
 * Fixed map viewpoints, each a latitude, longitude and zoom, which two extensions turn into Google
 * Maps camera values.
 */
package by.solrivo.domain.models

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

enum class Coords(val lat: Double, val lng: Double, val zoom: Float) {
    BELARUS(53.73, 28.25, 5.8f),
    KYIV(50.46, 30.51, 5.8f),
    MINSK(53.9, 27.56, 10.5f)
}

fun Coords.toCameraPosition(): CameraPosition =
    CameraPosition.fromLatLngZoom(LatLng(lat, lng), zoom)

/**
 * Unlike toCameraPosition, this returns an update to pass to a map's moveCamera or animateCamera.
 */
fun Coords.toCameraUpdate(): CameraUpdate =
    CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoom)
