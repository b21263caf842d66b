/*
 * Keeps decoder entries grouped into named buckets, with keys recording the order in which buckets
 * were first requested. getOrCreateBucket registers a bucket and returns its live list for callers
 * to fill. findResourceTypes walks the buckets in that order to collect the output classes that
 * can be produced from a data class. Both methods synchronize on the registry.
 */
package app.registry;

import i4.j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class DecoderRegistry {
    public final ArrayList keys = new ArrayList();
    public final HashMap buckets = new HashMap();

    public final synchronized ArrayList findResourceTypes(Class dataClass, Class resourceClass) {
        ArrayList result;
        // The result holds each matching output class once, in the order first found. It is empty
        // when nothing matches.
        result = new ArrayList();
        Iterator keyIterator = this.keys.iterator();
        while (keyIterator.hasNext()) {
            List list = (List) this.buckets.get((String) keyIterator.next());
            if (list != null) {
                Iterator entryIterator = list.iterator();
                while (entryIterator.hasNext()) {
                    DecoderEntry decoderEntry = (DecoderEntry) entryIterator.next();
                    // An entry matches when its input class accepts dataClass and its output class
                    // is resourceClass or a subtype of it. For example, with InputStream data and
                    // an Object resource, an entry from InputStream to String adds String once,
                    // even if several buckets contain it.
                    if (decoderEntry.inputClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(decoderEntry.outputClass) && !result.contains(decoderEntry.outputClass)) {
                        result.add(decoderEntry.outputClass);
                    }
                }
            }
        }
        return result;
    }

    public final synchronized List<DecoderEntry<?, ?>> getOrCreateBucket(String bucket) {
        List<DecoderEntry<?, ?>> list;
        // keys keeps first-request order without duplicates, so findResourceTypes visits each
        // bucket once.
        if (!this.keys.contains(bucket)) {
            this.keys.add(bucket);
        }
        list = (List) this.buckets.get(bucket);
        if (list == null) {
            list = new ArrayList<>();
            this.buckets.put(bucket, list);
        }
        return list;
    }

    /**
     * Pairs a decoder with the classes it reads and produces. findResourceTypes looks only at the
     * two classes.
     */
    public static final class DecoderEntry<T, R> {
        public final Class<T> inputClass;
        public final Class<R> outputClass;
        public final j<T, R> decoder;

        public DecoderEntry(Class<T> inputCls, Class<R> outputCls, j<T, R> decoder) {
            this.inputClass = inputCls;
            this.outputClass = outputCls;
            this.decoder = decoder;
        }
    }
}
