/*
 * Accessor pairs for a stored config record's id and integer fontSize.
 */
package io.realm;

public interface ConfigRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int id);
    public int realmGet$fontSize();
    public void realmSet$fontSize(int fontSize);

}
