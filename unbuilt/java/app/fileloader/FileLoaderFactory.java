/*
 * Decoder that accepts any source and wraps it as FileData, ignoring width, height and options.
 * canDecode always returns true, so a non-File source fails only with ClassCastException inside
 * decode.
 */
package app.fileloader;

import decode.DataDecoder;
import decode.DecodeOptions;
import engine.DecodedResource;

import java.io.File;

public final class FileLoaderFactory implements DataDecoder {
    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) {
        return new FileData((File) source);
    }

    @Override
    public final boolean canDecode(Object source, DecodeOptions options) {
        return true;
    }
}
