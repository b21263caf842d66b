/*
 * Keeps a growable list of entries, each pairing a resource class with a d_2 object stored under
 * the name encoder.
 */
package app.registry;

import i4.d_2;

import java.util.ArrayList;

public final class TranscoderRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class TranscoderEntry<T> {
        public final Class<T> resourceClass;
        public final d_2<T> encoder;

        public TranscoderEntry(Class<T> resourceClass, d_2<T> encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }
    }
}
