/*
 * Immutable loading-status record of a state code, a progress value and an optional message. It is
 * built through a bit-mask constructor that can substitute defaults, and it has field-wise
 * equality and hashing.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingCollectionModel {
    public final int state;

    public final int progress;
    public final String message;

    /**
     * Bit 2 of mask forces progress to 0 and bit 4 forces message to null, and no bit changes
     * state; for example, mask 6 keeps only state.
     */
    public LoadingCollectionModel(int state, int resId, String message, int mask) {
        LoadingState.checkNotNull(state, "state");

        // set bits of mask replace the matching arguments with their defaults
        int progressValue = (mask & 2) != 0 ? 0 : resId;
        String text = null;
        if ((mask & 4) == 0) {
            text = message;
        }

        this.state = state;
        this.progress = progressValue;
        this.message = text;
    }

    @Override
    public String toString() {
        return "LoadingCollectionModel(state=" + LoadingState.toString(this.state) + ", progress=" + this.progress + ", message=" + this.message + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LoadingCollectionModel)) {
            return false;
        } else {
            LoadingCollectionModel other = (LoadingCollectionModel)o;
            if (this.state != other.state) {
                return false;
            } else if (this.progress != other.progress) {
                return false;
            } else {
                // Messages compare by value, and two null messages count as equal.
                return Intrinsics.areEqual(this.message, other.message);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines state, progress and message with multiplier 31, in the same order equals checks
        // them; a null message contributes 0, which keeps the hash consistent with equals.
        int result = LoadingState.ordinal(this.state);
        result = result * 31 + Integer.hashCode(this.progress);
        String text = this.message;
        int messageHash;
        if (text == null) {
            messageHash = 0;
        } else {
            messageHash = text.hashCode();
        }

        return result * 31 + messageHash;
    }
}
