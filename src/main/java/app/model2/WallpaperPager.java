/*
 * Value pair of an optional image Uri and a nonzero int type code. Equality and hashing cover both
 * fields, and a nested comparator orders pagers by their Uri.
 */
package app.model2;

import android.net.Uri;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperPager {

    public final Uri bitmap;
    /**
     * type is not final, so changing it after the object is placed in a hash-based collection
     * changes its hashCode.
     */
    public int type;

    public WallpaperPager(Uri b, int type) {
        // type is an enum kept as ordinal + 1, so 0 stands for null.
        if (type == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: method <init>, parameter type");
        }
        this.bitmap = b;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof WallpaperPager)) {
            return false;
        } else {
            WallpaperPager other = (WallpaperPager) o;
            if (!Intrinsics.areEqual(this.bitmap, other.bitmap)) {
                return false;
            } else {
                return this.type == other.type;
            }
        }
    }

    @Override
    public int hashCode() {

        int n = this.bitmap == null ? 0 : this.bitmap.hashCode();
        // Subtracting 1 turns the stored code back into the ordinal, so Uri hash h with type 1
        // gives h*31+0; a null Uri contributes 0.
        return n * 31 + (this.type - 1);
    }

    @Override
    public String toString() {
        return "WallpaperPager(bitmap=" + this.bitmap + ", type=" + this.type + ")";
    }

    public static final class WallpaperUriComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            WallpaperPager w1 = (WallpaperPager)o1;
            WallpaperPager w2 = (WallpaperPager)o2;
            Intrinsics.checkNotNullParameter(w1, "o1");
            Intrinsics.checkNotNullParameter(w2, "o2");
            // Only the first Uri is null-checked; Uri.compareTo orders by the string form of each
            // Uri.
            Intrinsics.checkNotNull(w1.bitmap);
            return w1.bitmap.compareTo(w2.bitmap);
        }
    }
}
