package state

/**
 * A screen that takes a photo from the camera or the gallery, as chosen in SelectImageDialogFragment.
 */
interface StateCallbacks {
    fun onGalleryClick()
    fun onCameraClick()
}
