/*
 * Holds one CollectionSource in a final field set at construction.
 */
package app.model;

public final class ServiceHolder {
    public final CollectionSource source;

    public ServiceHolder(CollectionSource collectionSource) {
        this.source = collectionSource;
    }
}
