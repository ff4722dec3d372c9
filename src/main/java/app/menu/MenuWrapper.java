/*
 * Keeps one framework-facing wrapper per support menu item and per support submenu, so repeated
 * lookups of the same support object return the same wrapper. Each cache map is created on first
 * use. Objects that are not support types pass through unchanged.
 */
package app.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.collection.SimpleArrayMap;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract class MenuWrapper {
    public final Context context;
    /**
     * Null until the first SupportMenuItem is wrapped; keyed by the support item.
     */
    public SimpleArrayMap<SupportMenuItem, MenuItem> menuItemWrappers;
    /**
     * Null until the first SupportSubMenu is wrapped.
     */
    public SimpleArrayMap<SupportSubMenu, SubMenu> subMenuWrappers;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    /**
     * A SupportMenuItem is wrapped in a MenuItemWrapperICS once and the cached wrapper is reused
     * after that. Any other MenuItem is returned as is.
     */
    public final MenuItem getMenuItemWrapper(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            if (menuItemWrappers == null) {
                menuItemWrappers = new SimpleArrayMap<>();
            }
            menuItem = menuItemWrappers.get(menuItem);
            if (menuItem == null) {
                menuItem = new MenuItemWrapperICS(context, supportMenuItem);
                menuItemWrappers.put(supportMenuItem, menuItem);
            }
        }
        return menuItem;
    }

    /**
     * Same scheme as getMenuItemWrapper, but it builds a SubMenuWrapper and caches it in
     * subMenuWrappers.
     */
    public final SubMenu getSubMenuWrapper(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
            if (subMenuWrappers == null) {
                subMenuWrappers = new SimpleArrayMap<>();
            }
            subMenu = subMenuWrappers.get(supportSubMenu);
            if (subMenu == null) {
                subMenu = new SubMenuWrapper(context, supportSubMenu);
                subMenuWrappers.put(supportSubMenu, subMenu);
            }
        }
        return subMenu;
    }
}
