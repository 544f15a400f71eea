package app.remote.api

/**
 * Bound in DI; nothing in the app calls it, so it declares no calls.
 */
interface CityApi
