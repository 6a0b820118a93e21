/*
 * Declares paired realmGet$/realmSet$ accessors for a record with an int id, name, summary and
 * listing name strings, a date split into year, month and day ints, two int numbering fields,
 * cover URL and publish time strings, image and package paths, and a boolean isSelected flag.
 */
package io.realm;

public interface MagazineRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$summary();
    public void realmSet$summary(String value);
    public String realmGet$listing_name();
    public void realmSet$listing_name(String value);
    /**
     * The date is held as three separate ints, and publish_at is a separate string; nothing
     * declared here keeps these values in agreement.
     */
    public int realmGet$maga_year();
    public void realmSet$maga_year(int value);
    public int realmGet$maga_month();
    public void realmSet$maga_month(int value);
    public int realmGet$maga_day();
    public void realmSet$maga_day(int value);
    public int realmGet$maga_all_number();
    public void realmSet$maga_all_number(int value);
    public int realmGet$maga_year_number();
    public void realmSet$maga_year_number(int value);
    public String realmGet$cover_url();
    public void realmSet$cover_url(String value);
    public String realmGet$publish_at();
    public void realmSet$publish_at(String value);
    public String realmGet$image_path();
    public void realmSet$image_path(String value);
    public String realmGet$package_path();
    public void realmSet$package_path(String value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
}
