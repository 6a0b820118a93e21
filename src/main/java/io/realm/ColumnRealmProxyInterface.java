/*
 * Get/set accessor pairs for a stored column record, covering its id, name, count and icon fields
 * with _offline variants, named in the realmGet$/realmSet$ style.
 */
package io.realm;

import com.welderel.interactive.entity.Column;

public interface ColumnRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int id);
    public String realmGet$name();
    public void realmSet$name(String name);
    /**
     * A column can point to another Column as its parent, so records may form a chain.
     */
    public Column realmGet$parent_column();
    public void realmSet$parent_column(Column parent_column);
    /**
     * Article count is an int here, unlike the String count on authors.
     */
    public int realmGet$articles_count();
    public void realmSet$articles_count(int articles_count);
    public String realmGet$icon();
    public void realmSet$icon(String icon);
    public String realmGet$default_mini_icon();
    public void realmSet$default_mini_icon(String default_mini_icon);
    public String realmGet$selected_mini_icon();
    public void realmSet$selected_mini_icon(String selected_mini_icon);
    public String realmGet$selected_mini_icon_offline();
    public void realmSet$selected_mini_icon_offline(String selected_mini_icon_offline);
    public String realmGet$default_mini_icon_offline();
    public void realmSet$default_mini_icon_offline(String default_mini_icon_offline);

}
