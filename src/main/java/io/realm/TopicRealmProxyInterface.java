/*
 * Declares realmGet$/realmSet$ pairs for a string name, an int id and an int articles_count.
 */
package io.realm;

public interface TopicRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$articles_count();
    public void realmSet$articles_count(int value);
}
