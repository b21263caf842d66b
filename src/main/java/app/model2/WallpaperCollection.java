/*
 * Mutable group of wallpaper pagers with a fixed type and an editable mode, title, display name
 * and enabled flag.
 */
package app.model2;

import java.util.LinkedList;

public final class WallpaperCollection {

    public final LinkedList<WallpaperPager> items = new LinkedList<>();
    public final int type;
    public String mode, title, displayName;
    public boolean enabled;

    public WallpaperCollection(int type) {
        this.type = type;
    }

    public WallpaperCollection(String title, int type, boolean enabled) {
        this.title = title;
        this.type = type;
        // This constructor always sets mode to "edit"; the type-only constructor leaves mode,
        // title and displayName null and enabled false.
        this.mode = "edit";
        this.enabled = enabled;
        if (title != null) {
            this.displayName = title;
        }
    }
}
