package app.mapping

import app.gateway.ItemRepository

/**
 * Holds the menu items gateway; the profile menu list observes its items.
 */
class CategoryListStore(@JvmField val itemsGateway: ItemRepository)
