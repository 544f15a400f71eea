/*
 * Immutable row data for the menu list: a menu id, a name value and a notification flag, with
 * value equality over all three fields.
 */
package app.menu;

import app.ui.dialog.MenuLabels;

public final class MenuItemModel {
    public final int menu;
    public final boolean notification;
    public final int name;

    public MenuItemModel(int menu, int name, boolean notification, int defaults) {
        // Bit 4 of defaults overrides the passed flag with false: defaults=4 with
        // notification=true stores false, while defaults=0 keeps the argument.
        notification = (defaults & 4) != 0 ? false : notification;
        this.menu = menu;
        this.name = name;
        this.notification = notification;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuItemModel)) {
            return false;
        }
        MenuItemModel menuItemModel = (MenuItemModel) obj;
        if (this.menu != menuItemModel.menu) {
            return false;
        }
        if (this.name != menuItemModel.name) {
            return false;
        }
        return this.notification == menuItemModel.notification;
    }

    @Override
    public int hashCode() {
        // Consistent with equals; for menu=2, name=5, notification=true it gives (2*31+5)*31+1 =
        // 2078.
        int result = ((Integer.hashCode(this.menu) * 31) + this.name) * 31;
        boolean z = this.notification;
        int i = z ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return result + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MenuItemModel(menu=");
        // Prints the label MenuLabels gives for the menu id rather than the raw number.
        sb.append(MenuLabels.getScreenName(this.menu));
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", notification=");
        return sb.append(this.notification).append(')').toString();
    }
}
