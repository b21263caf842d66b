/*
 * Base type for items in a collections list; each item is identified by an int code from the
 * constants below, which subclasses report through getType.
 */
package com.ralvovel.walltime.entities.collections;

public abstract class CollectionEntity {
    public static final int TYPE_HEADER = 0;
    public static final Companion Companion = new Companion();
    public static final int TYPE_EVENT_MAIN = 1;
    public static final int TYPE_EVENT_LIBRARY = 2;
    public static final int TYPE_ADS_MAIN = 5;
    public static final int TYPE_ADS_LIBRARY = 6;
    public static final int TYPE_PERSONAL_COLLECTION = 7;
    public static final int TYPE_COLLECTION_PACK = 8;
    public static final int PERSONAL_EMPTY = 9;
    public static final int PERSONAL_NO_EMPTY = 10;
    public static final int PERSONAL_SUBS = 11;
    public static final int PERSONAL_DEFAULT = 12;

    /**
     * The code a list uses to tell items apart; each subclass decides how to supply it.
     */
    public abstract int getType();

    public static final class Companion {}
}
