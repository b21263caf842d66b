/*
 * Finds an encoder for a resource class by scanning entries in the order they were added, holding
 * the registry lock.
 */
package app.registry;

import i4.k_2;

import java.util.ArrayList;

public final class EncoderRegistry {
    public final ArrayList entries = new ArrayList();

    public final synchronized <Z> k_2<Z> findEncoder(Class<Z> resourceClass) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry encoderEntry = (EncoderEntry) this.entries.get(i);
            // The first entry whose dataClass is the given class or one of its supertypes wins, so
            // earlier entries take priority. Null means no entry fits.
            if (encoderEntry.dataClass.isAssignableFrom(resourceClass)) {
                return encoderEntry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final k_2<T> encoder;

        public EncoderEntry(Class<T> dataClass, k_2<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
