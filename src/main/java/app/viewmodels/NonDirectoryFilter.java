/*
 * Kotlin predicate passed to unzipCollection's sequence filter; it returns a boxed Boolean that is
 * true for non-directory ZipEntry objects, and $instance is its single shared stateless instance.
 */
package app.viewmodels;

import java.util.zip.ZipEntry;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NonDirectoryFilter extends Lambda implements Function1 {

    public NonDirectoryFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object entry) {
        return !((ZipEntry)entry).isDirectory();
    }

    public static final app.viewmodels.NonDirectoryFilter $instance = new app.viewmodels.NonDirectoryFilter();
}
