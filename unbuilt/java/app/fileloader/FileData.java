/*
 * Wraps a non-null File as a decoded resource whose get returns that same file. Its size is
 * reported as 1 no matter how large the file is, and getResourceClass returns the file's runtime
 * class.
 */
package app.fileloader;

import java.io.File;

import common.CommonUtils;
import engine.DecodedResource;

public final class FileData implements DecodedResource {
    public final Object file;

    public FileData(File file) {
        CommonUtils.checkNotNull(file);
        this.file = file;
    }

    // A plain file holds nothing that needs releasing.
    @Override
    public final void recycle() {
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final Class<File> getResourceClass() {
        return (Class<File>) this.file.getClass();
    }

    @Override
    public final Object get() {
        return this.file;
    }
}
