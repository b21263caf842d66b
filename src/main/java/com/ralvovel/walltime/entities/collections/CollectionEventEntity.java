/*
 * Holds one collection entry and can travel in a Parcel. The entry has display text, a file path,
 * an optional source title and link, timing, weight, a type code, and selected and new flags.
 * writeToParcel and CREATOR write and read the nine fields in the same order, so the two must
 * change together. Three comparators order CollectionEntity lists by selection, by whether the
 * file at the path is readable, and by path, and each one casts its arguments to
 * CollectionEventEntity.
 */
package com.ralvovel.walltime.entities.collections;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.File;
import java.util.Comparator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keep stops this class from being removed when the app is minified.
 */
@Keep
public class CollectionEventEntity extends CollectionEntity implements Parcelable {
    /**
     * Must stay non-null: the constructor and setText both reject null.
     */
    private String text;

    private String path;
    /**
     * sourceTitle and sourceLink may be null, since neither the constructor nor their setters
     * check them.
     */
    private String sourceTitle;
    private String sourceLink;
    private int timing;
    private long weight;
    /**
     * Returned by getType, so the type code is stored per instance; it is written to and read from
     * the Parcel like the other fields.
     */
    private int types;
    private boolean isSelected;
    private boolean isNewCollection;

    @Override
    public int getType() {
        return this.types;
    }

    @Override
    public int describeContents() {
        // None of the fields are file descriptors, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // writeString accepts null, so the nullable source fields survive the round trip.
        out.writeString(this.text);
        out.writeString(this.path);
        out.writeString(this.sourceTitle);
        out.writeString(this.sourceLink);
        out.writeInt(this.timing);
        out.writeLong(this.weight);
        out.writeInt(this.types);
        // Booleans travel as ints, 1 for true and 0 for false.
        out.writeInt((this.isSelected ? 1 : 0));
        out.writeInt((this.isNewCollection ? 1 : 0));
    }

    /**
     * Orders selected entries before unselected ones by comparing o2 against o1: with o1 selected
     * and o2 not, Boolean.compare(false, true) is -1, so o1 comes first. Arguments that are not
     * CollectionEventEntity throw ClassCastException.
     */
    public static final class SelectedComparator implements Comparator<CollectionEntity> {
        @Override
        public int compare(CollectionEntity o1, CollectionEntity o2) {
            Intrinsics.checkNotNullParameter(o1, "o1");
            Intrinsics.checkNotNullParameter(o2, "o2");
            boolean result1 = ((CollectionEventEntity)o2).isSelected();
            return Boolean.compare(result1, ((CollectionEventEntity)o1).isSelected());
        }
    }

    /**
     * Puts entries whose path names a readable file first, using the same reversed comparison;
     * each call checks the file system twice, so results can shift if files change during a sort.
     */
    public static final class ReadableComparator implements Comparator<CollectionEntity> {
        @Override
        public int compare(CollectionEntity o1, CollectionEntity o2) {
            Intrinsics.checkNotNullParameter(o1, "o1");
            Intrinsics.checkNotNullParameter(o2, "o2");
            boolean result1 = (new File(((CollectionEventEntity)o2).getPath())).canRead();
            return Boolean.compare(result1, (new File(((CollectionEventEntity)o1).getPath())).canRead());
        }
    }

    /**
     * Sorts by path in ascending String order, which is case-sensitive, so upper-case letters come
     * before lower-case ones.
     */
    public static final class PathComparator implements Comparator<CollectionEntity> {
        @Override
        public int compare(CollectionEntity o1, CollectionEntity o2) {
            Intrinsics.checkNotNullParameter(o1, "o1");
            Intrinsics.checkNotNullParameter(o2, "o2");
            return ((CollectionEventEntity)o1).getPath().compareTo(((CollectionEventEntity)o2).getPath());
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    public static final Creator<CollectionEventEntity> CREATOR = (Creator)(new Creator<CollectionEventEntity>() {
        @Override
        public CollectionEventEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String text = parcel.readString();
            String path = parcel.readString();
            String sourceTitle = parcel.readString();
            String sourceLink = parcel.readString();
            int timing = parcel.readInt();
            long weight = parcel.readLong();
            int types = parcel.readInt();
            boolean isSelected;
            boolean isNewCollection;
            // Any non-zero int counts as true, not only the 1 that writeToParcel writes.
            if (parcel.readInt() != 0) {
                isSelected = true;
            } else {
                isSelected = false;
            }

            if (parcel.readInt() != 0) {
                isNewCollection = true;
            } else {
                isNewCollection = false;
            }

            // A null text or path read from the parcel makes the constructor throw
            // NullPointerException.
            return new CollectionEventEntity(text, path, sourceTitle, sourceLink, timing, weight, types, isSelected, isNewCollection);
        }

        @Override
        public CollectionEventEntity[] newArray(int size) {
            return new CollectionEventEntity[size];
        }
    });

    /**
     * text and path must be non-null; the other string fields may be null.
     */
    public CollectionEventEntity(String text, String path, String sourceTitle, String sourceLink, int timing, long weight, int types, boolean isSelected, boolean isNewCollection) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(path, "path");
        this.text = text;
        this.path = path;
        this.sourceTitle = sourceTitle;
        this.sourceLink = sourceLink;
        this.timing = timing;
        this.weight = weight;
        this.types = types;
        this.isSelected = isSelected;
        this.isNewCollection = isNewCollection;
    }

    // Bit 8 of the mask means isNewCollection takes its default of false
    public CollectionEventEntity(String text, String path, String sourceTitle, String sourceLink, int timing, long weight, int types, boolean isSelected, boolean isNewCollection, int mask, DefaultConstructorMarker marker) {
        // Other mask bits are ignored: mask 256 with isNewCollection true still yields false,
        // while mask 0 keeps true.
        this(text, path, sourceTitle, sourceLink, timing, weight, types, isSelected, (mask & 256) != 0 ? false : isNewCollection);
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        // Rejects null to keep text non-null, as the constructor does.
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    public final String getPath() {
        return this.path;
    }
    public final void setPath(String path) {
        // Rejects null for the same reason; PathComparator and ReadableComparator both call
        // methods on the path and need it non-null.
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final String getSourceTitle() {
        return this.sourceTitle;
    }

    public final void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public final String getSourceLink() {
        return this.sourceLink;
    }

    public final void setSourceLink(String sourceLink) {
        this.sourceLink = sourceLink;
    }

    public final int getTiming() {
        return this.timing;
    }

    public final void setTiming(int timing) {
        this.timing = timing;
    }

    public final long getWeight() {
        return this.weight;
    }

    public final void setWeight(long weight) {
        this.weight = weight;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final boolean isNewCollection() {
        return this.isNewCollection;
    }

    public final void setNewCollection(boolean isNewCollection) {
        this.isNewCollection = isNewCollection;
    }

}
