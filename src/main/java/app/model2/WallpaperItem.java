/*
 * Collection entry holding an optional bitmap, title and sort key, plus a position, flags and a
 * type, built through a bit-mask constructor that can default most arguments. Two nested
 * comparators order entries either by sort key or with pinned entries first.
 */
package app.model2;

import android.graphics.Bitmap;

import com.ralvovel.walltime.entities.collections.CollectionEntity;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperItem extends CollectionEntity {

    public final Bitmap bitmap;
    public final String title;
    public final String sortKey;
    public final int position;

    public final long sequence;
    public final boolean pinned;
    public final int type;
    public final boolean selected;

    /**
     * Mask bits 1, 2, 4, 8, 32 and 64 default bitmap, title, sortKey, position, pinned and
     * selected, in that order, while type is always taken as passed; for example, mask 5 drops
     * bitmap and sortKey.
     */
    public WallpaperItem(Bitmap bitmap, String title, String sortKey, int position, boolean pinned, boolean selected, int type, int mask) {
        // set bits of mask replace the matching arguments with their defaults
        bitmap = (mask & 1) != 0 ? null : bitmap;
        title = (mask & 2) != 0 ? null : title;
        sortKey = (mask & 4) != 0 ? null : sortKey;
        position = (mask & 8) != 0 ? 0 : position;
        pinned = (mask & 32) != 0 ? false : pinned;

        selected = (mask & 64) != 0 ? false : selected;
        this.bitmap = bitmap;
        this.title = title;
        this.sortKey = sortKey;
        this.position = position;
        // sequence is never taken from an argument and is always 0.
        this.sequence = 0L;
        this.pinned = pinned;
        this.selected = selected;
        this.type = type;
    }

    @Override
    public int getType() {
        return this.type;
    }

    public static final class SortKeyComparator implements Comparator<CollectionEntity> {
        @Override
        public int compare(CollectionEntity o1, CollectionEntity o2) {
            Intrinsics.checkNotNullParameter(o1, "o1");
            Intrinsics.checkNotNullParameter(o2, "o2");
            // Both entries must be WallpaperItem instances with a non-null sortKey, or the cast or
            // the null check throws; the keys then compare lexicographically through
            // String.compareTo.
            String key1 = ((WallpaperItem)o1).sortKey;
            Intrinsics.checkNotNull(key1);
            String key2 = ((WallpaperItem)o2).sortKey;
            Intrinsics.checkNotNull(key2);
            return key1.compareTo(key2);
        }
    }

    public static final class PinnedComparator implements Comparator<CollectionEntity> {
        @Override
        public int compare(CollectionEntity o1, CollectionEntity o2) {
            Intrinsics.checkNotNullParameter(o1, "o1");
            Intrinsics.checkNotNullParameter(o2, "o2");
            // The arguments are swapped so a pinned entry sorts first: with o1 pinned and o2 not,
            // Boolean.compare(false, true) returns -1.
            boolean v1 = ((WallpaperItem)o2).pinned;
            return Boolean.compare(v1, ((WallpaperItem)o1).pinned);
        }
    }
}
