package app.ui;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The store catalog that ships with the app, and the conversion between a collection archive and
 * the ".wall" file that is shared by QR code.
 */
public final class CollectionStore {
    /** The catalog JSON in the app's assets (a BaseCollection). */
    public static final String CATALOG_ASSET = "collections.json";

    /** processFile mode: a collection archive becomes a ".wall" file. */
    public static final int MODE_PACK = 1;
    /** processFile mode: a ".wall" file becomes a collection archive again. */
    public static final int MODE_UNPACK = 2;

    /**
     * This class holds only static members and is never instantiated.
     */
    private CollectionStore() {
    }

    /**
     * Reads the whole catalog; the caller parses it as a BaseCollection.
     */
    public static byte[] load(Context context) throws IOException {
        // The asset stream is closed even when reading fails.
        try (InputStream input = context.getAssets().open(CATALOG_ASSET)) {
            return readAll(input);
        }
    }

    /**
     * Writes source into target (MODE_PACK: archive to ".wall", MODE_UNPACK: ".wall" to archive;
     * a ".wall" file holds the archive's bytes). Returns whether target could be written.
     */
    public static boolean processFile(File source, File target, int mode) {
        // The source is opened first. The target is then created, or truncated if it exists.
        try (InputStream input = new FileInputStream(source); OutputStream output = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int count = input.read(buffer); count != -1; count = input.read(buffer)) {
                output.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Both streams are already closed when this runs, so a partly written target can be
            // deleted. A source that can't be opened also deletes an existing target.
            target.delete();
            return false;
        }
    }

    /**
     * Reads to the end of the stream; an empty stream gives an empty array.
     */
    private static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int count = input.read(buffer); count != -1; count = input.read(buffer)) {
            output.write(buffer, 0, count);
        }
        return output.toByteArray();
    }
}
