/*
 * Declares paired realmGet$/realmSet$ accessors for one record type: two int identifiers, a name,
 * three icon strings that each have an offline counterpart, a string key, a boolean offline flag,
 * an int article count and a list of MagazineListItem entries.
 */
package io.realm;

import com.welderel.magazine.data.MagazineListItem;

public interface MagazineListColumnRealmProxyInterface {
    public int realmGet$column_id();
    public void realmSet$column_id(int value);
    public int realmGet$magazineId();
    public void realmSet$magazineId(int value);
    public String realmGet$column_name();
    public void realmSet$column_name(String value);
    public String realmGet$column_default_mini_icon();
    public void realmSet$column_default_mini_icon(String value);
    public String realmGet$column_selected_mini_icon();
    public void realmSet$column_selected_mini_icon(String value);
    public String realmGet$column_icon();
    public void realmSet$column_icon(String value);
    public String realmGet$column_default_mini_icon_offline();
    public void realmSet$column_default_mini_icon_offline(String value);
    public String realmGet$column_selected_mini_icon_offline();
    public void realmSet$column_selected_mini_icon_offline(String value);
    public String realmGet$column_icon_offline();
    public void realmSet$column_icon_offline(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public boolean realmGet$offline();
    public void realmSet$offline(boolean value);
    public int realmGet$articles_count();
    public void realmSet$articles_count(int value);
    /**
     * The articles list holds MagazineListItem objects themselves, not their keys or ids;
     * articles_count is a separate int, and nothing declared here ties it to the list's size.
     */
    public RealmList<MagazineListItem> realmGet$articles();
    public void realmSet$articles(RealmList<MagazineListItem> value);
}
