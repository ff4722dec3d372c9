/*
 * Lets platform code drive a compat SupportSubMenu: MenuWrapperICS supplies the general menu
 * behaviour, and this class forwards each header and icon call to the wrapped submenu, then
 * returns itself so chained calls keep the platform SubMenu type. getItem() is the one call whose
 * result is converted, so callers always see a platform MenuItem.
 */
package app.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

/**
 * A compat submenu shown through the platform SubMenu interface (appcompat's SubMenuWrapperICS,
 * package-private there): header and icon calls go to the wrapped submenu, its item comes back
 * wrapped.
 */
public class SubMenuWrapper extends MenuWrapperICS implements SubMenu {
    /**
     * Kept so getItem() can wrap the submenu's own item.
     */
    private final Context context;
    private final SupportSubMenu subMenu;

    public SubMenuWrapper(Context context, SupportSubMenu subMenu) {
        super(context, subMenu);
        this.context = context;
        this.subMenu = subMenu;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        subMenu.setHeaderTitle(titleRes);
        // Returns the wrapper, not the compat submenu, so a call chain stays on the SubMenu
        // interface the caller holds.
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        subMenu.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        subMenu.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        subMenu.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        subMenu.setHeaderView(view);
        return this;
    }

    @Override
    public void clearHeader() {
        subMenu.clearHeader();
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        subMenu.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        subMenu.setIcon(icon);
        return this;
    }

    @Override
    public MenuItem getItem() {
        MenuItem item = subMenu.getItem();
        // Only a SupportMenuItem is wrapped; any other item is already a platform MenuItem and
        // comes back as is, and a null item also falls through unchanged.
        return item instanceof SupportMenuItem ? new MenuItemWrapperICS(context, (SupportMenuItem) item) : item;
    }
}
