/*
 * Adapts a CollectionExpiryCheck to java.util.function.Predicate for APIs such as
 * Collection.removeIf. The Boolean result is unboxed, so a null result would throw.
 */
package app.screens;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionPredicate implements Predicate {
    public final Function1 function;

    public FunctionPredicate(CollectionExpiryCheck collectionExpiryCheck) {
        this.function = collectionExpiryCheck;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object p0) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return ((Boolean) function1.invoke(p0)).booleanValue();
    }
}
