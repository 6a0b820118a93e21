/*
 * Declares paired realmGet$/realmSet$ accessors for a list entry: a string key, an int id, title,
 * cover URL and summary strings, a list of Author objects, a single Column reference, a display
 * time, an offline path and content.
 */
package io.realm;

import com.welderel.interactive.entity.Author;
import com.welderel.interactive.entity.Column;

public interface MagazineListItemRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$cover_url();
    public void realmSet$cover_url(String value);
    public String realmGet$summary();
    public void realmSet$summary(String value);
    public RealmList<Author> realmGet$authors();
    public void realmSet$authors(RealmList<Author> value);
    /**
     * Unlike authors, column links exactly one Column object rather than a RealmList of them.
     */
    public Column realmGet$column();
    public void realmSet$column(Column value);
    public String realmGet$display_time();
    public void realmSet$display_time(String value);
    public String realmGet$offline_path();
    public void realmSet$offline_path(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
}
