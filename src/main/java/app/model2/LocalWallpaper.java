/*
 * Immutable description of a locally stored wallpaper: a required name and file path, an optional
 * subtitle and a long timestamp.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class LocalWallpaper {
    public final String name;
    public final String subtitle;
    public final String localPath;
    public final long timestamp;

    public LocalWallpaper(long timestamp, String name, String subtitle, String localPath) {
        super();
        // Construction fails if name or localPath is null; subtitle is not checked and may be
        // null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(localPath, "pathLocal");
        this.name = name;
        this.subtitle = subtitle;
        this.localPath = localPath;
        this.timestamp = timestamp;
    }
}
