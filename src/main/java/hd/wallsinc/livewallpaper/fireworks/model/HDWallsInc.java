/*
 * Holds one entry of the home grid. details carries the package name whose store page the entry
 * opens, and only image and details have getters.
 */
package hd.wallsinc.livewallpaper.fireworks.model;

public class HDWallsInc {
    private int id;
    private String name;
    private int image;
    private String details;

    public HDWallsInc(int id, String name, int image, String details) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.details = details;
    }

    public int getImage() {
        return image;
    }

    public String getDetails() {
        return details;
    }
}
