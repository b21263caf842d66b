/*
 * Value type naming an encoding; construction rejects null, and equality and hashing use the name
 * alone.
 */
package transport;

import java.util.Objects;

import helpers.AuthorBinding;

public final class Encoding {
    public final String name;

    public Encoding(String str) {
        Objects.requireNonNull(str, "name is null");
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 keeps equal names hashing equally, matching equals.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        // Renders as Encoding{name="…"} with the name in quotes.
        return AuthorBinding.concat(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
