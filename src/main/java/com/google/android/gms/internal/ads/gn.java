package com.google.android.gms.internal.ads;

/**
 * Time-of-day labels of a pack's slots, one per image; the day is split evenly from midnight.
 * x: 8 images (every 3 hours), y: 6 images (every 4 hours), z: 4 images (every 6 hours),
 * A: 3 images (every 8 hours). The code reads these fields under this name.
 */
public final class gn {

    /**
     * Index i is the slot that starts at hour 3 * i, so index 2 is "06:00 - 09:00". The last label
     * wraps to midnight.
     */
    public static final String[] x = {"00:00 - 03:00", "03:00 - 06:00", "06:00 - 09:00", "09:00 - 12:00",
            "12:00 - 15:00", "15:00 - 18:00", "18:00 - 21:00", "21:00 - 00:00"};

    public static final String[] y = {"00:00 - 04:00", "04:00 - 08:00", "08:00 - 12:00", "12:00 - 16:00",
            "16:00 - 20:00", "20:00 - 00:00"};

    public static final String[] z = {"00:00 - 06:00", "06:00 - 12:00", "12:00 - 18:00", "18:00 - 00:00"};

    public static final String[] A = {"00:00 - 08:00", "08:00 - 16:00", "16:00 - 00:00"};

    /**
     * Holds only static label tables and is never instantiated.
     */
    private gn() {
    }
}
