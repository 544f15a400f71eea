/*
 * Declares two one-off view events, dismiss and refresh, as singletons.
 */
package app.ui.events

sealed class ViewEvent {
    object DismissEvent : ViewEvent()
    object RefreshEvent : ViewEvent()
}
