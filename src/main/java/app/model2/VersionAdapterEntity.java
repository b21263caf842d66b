/*
 * Immutable row entry that pairs a required number string and an optional title with an int view
 * type, with value equality and hashing over all three fields.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class VersionAdapterEntity {

    public final String number;
    public final String title;
    public final int viewType;

    public VersionAdapterEntity(int viewType, String number, String title) {
        super();
        // Only number is null-checked, so hashCode can call number.hashCode() without a guard
        // while title needs one.
        Intrinsics.checkNotNullParameter(number, "number");
        this.number = number;
        this.title = title;
        this.viewType = viewType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof VersionAdapterEntity)) {
            return false;
        } else {
            VersionAdapterEntity other = (VersionAdapterEntity)o;
            if (!Intrinsics.areEqual(this.number, other.number)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else {
                return this.viewType == other.viewType;
            }
        }
    }

    @Override
    public int hashCode() {
        int numberHash = this.number.hashCode();
        String currentTitle = this.title;
        int titleHash;
        if (currentTitle == null) {
            titleHash = 0;
        } else {
            titleHash = currentTitle.hashCode();
        }

        // Folds number, title, then viewType with multiplier 31, and a null title adds 0; for
        // example, numberHash 5, no title and viewType 1 give (5*31+0)*31+1 = 4806.
        return ((numberHash * 31 + titleHash) * 31 + Integer.hashCode(this.viewType));
    }

    @Override
    public String toString() {
        return "VersionAdapterEntity(number=" + this.number + ", title=" + this.title + ", viewType=" + this.viewType + ")";
    }
}
