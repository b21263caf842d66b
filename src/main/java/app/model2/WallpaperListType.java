/*
 * Gson type token that keeps the List<LocalWallpaper> element type available at run time for
 * generic deserialization.
 */
package app.model2;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class WallpaperListType extends TypeToken<List<LocalWallpaper>> {
}
