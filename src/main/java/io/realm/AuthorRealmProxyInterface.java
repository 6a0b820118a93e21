/*
 * Get/set accessor pairs for a stored author record: integer id plus name, avatar and offline
 * avatar strings.
 */
package io.realm;

public interface AuthorRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int id);
    public String realmGet$name();
    public void realmSet$name(String name);
    public String realmGet$avatar();
    public void realmSet$avatar(String avatar);
    public String realmGet$avatar_offline();
    public void realmSet$avatar_offline(String avatar_offline);
    /**
     * Article count is held as a String here.
     */
    public String realmGet$articles_count();
    public void realmSet$articles_count(String articles_count);
}
