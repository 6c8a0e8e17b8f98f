/*
 * Holds a category's id, name, image address and icon, all four set once by the constructor, whose
 * url argument becomes the image address; the class has no setters, so these values cannot change
 * after construction.
 */
package vod;

public class Category {
    private int id;
    private String name;
    private String imageUrl;
    private String icon;
    private String color;

    public Category(int id, String name, String url, String icon) {
        this.id = id;
        this.name = name;
        this.imageUrl = url;
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getColor() {
        return color;
    }
}
