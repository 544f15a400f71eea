/*
 * Offers a LiveData of TitleViewModel lists and a plain menu-item list whose call depends on the
 * loggedIn flag.
 */
package app.gateway;

public interface ItemRepository {

    public abstract androidx.lifecycle.LiveData<java.util.List<app.logout.TitleViewModel>> observeItems() ;

    public abstract java.util.List<app.menu.MenuItemModel> getItems(boolean loggedIn) ;
}
