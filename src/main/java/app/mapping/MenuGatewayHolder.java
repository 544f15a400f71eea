/*
 * Holds one ItemRepository in a final field set once by its constructor.
 */
package app.mapping;

import app.gateway.ItemRepository;

public final class MenuGatewayHolder {
    public final ItemRepository menuGateway;

    public MenuGatewayHolder(ItemRepository menuGateway) {
        this.menuGateway = menuGateway;
    }
}
