/*
 * Immutable event holding a required payload and a priority, with code fixed at null. equals
 * accepts any CollectionSource and compares code, payload and priority through its getters. An
 * instance can therefore equal one of another subclass with the same three values. hashCode mixes
 * the same three values with the multiplier 1000003, so equal events hash alike.
 */
package transport;

public final class Event<T> extends CollectionSource<T> {

    /**
     * Always null, so getCode returns null and the first hash term is 0.
     */
    public final Integer code = null;
    public final T payload;
    public final Priority priority;

    public Event(T payload, Priority priority) {
        // Only payload is checked; priority is stored as given, yet equals and hashCode call its
        // methods.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final T getPayload() {
        return this.payload;
    }

    @Override
    public final Priority getPriority() {
        return this.priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CollectionSource) {
            CollectionSource collectionSource = (CollectionSource) obj;
            Integer num = this.code;
            // Null codes match only a null code on the other side; otherwise Integer.equals
            // decides.
            if (num == null ? collectionSource.getCode() == null : num.equals(collectionSource.getCode())) {
                if (this.payload.equals(collectionSource.getPayload()) && this.priority.equals(collectionSource.getPriority())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.code;
        // With code null the first term is 0 ^ 1000003 = 1000003; each later term is multiplied by
        // 1000003 and XORed in, with int overflow wrapping.
        return ((((((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode());
    }

    @Override
    public final String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
