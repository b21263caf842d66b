package util;

import java.io.File;
import java.io.IOException;

/**
 * File helpers shared by the screens: folder sizes, recursive deletion and path joining.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Size in bytes of a file, or of everything inside a folder; an unreadable folder counts as 0.
     */
    public static long getSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0L;
        // listFiles() returns null for an unreadable folder, which then adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes a file, or a folder with everything inside it.
     */
    public static void deleteFile(File file) throws IOException {
        if (file.isDirectory()) {
            // Children go first because File.delete() removes only empty folders.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        // A false delete() is an error only while the file still exists. A file removed in the
        // meantime counts as deleted.
        if (!file.delete() && file.exists()) {
            throw new IOException("Unable to delete " + file);
        }
    }

    /**
     * No separator is added, so directory must end with "/". For example, "a" and "b" give "ab".
     */
    public static String GetFullPath(String directory, String child) {
        return directory + child;
    }

    public static String resolvePath(String directory, String child) {
        return directory + child;
    }

    public static String join(String path, String name) {
        return path + name;
    }

    public static String concat(String name, String suffix) {
        return name + suffix;
    }

    public static String withExtension(String name, String extension) {
        return name + extension;
    }
}
