package by.solrivo.domain.models

/**
 * Presets of latitude, longitude and zoom; the city zooms closer (10.5 vs 5.8).
 */
enum class Coords(val lat: Double, val lng: Double, val zoom: Float) {
    BELARUS(53.73, 28.25, 5.8f),
    KYIV(50.46, 30.51, 5.8f),
    MINSK(53.9, 27.56, 10.5f)
}
