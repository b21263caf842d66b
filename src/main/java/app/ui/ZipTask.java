/*
 * Runs when subscribed. It opens directory/name.zip and resolves each entry against
 * directory/name. An entry whose canonical path leaves that folder stops the work with an
 * IOException. Otherwise it creates the folder or copies the entry's bytes, then emits an integer
 * percent. onComplete follows the last entry. The ZipFile is closed by try-with-resources on every
 * path.
 */
package app.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Unpacks the archive "name.zip" of the folder directory into the folder directory/name, emitting
 * the percent of entries done after each one, then completes. Entries that would land outside
 * that folder are refused.
 */
public final class ZipTask implements ObservableOnSubscribe<Object> {
    private final String directory;
    private final String name;

    public ZipTask(String directory, String name) {
        this.directory = directory;
        this.name = name;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws IOException {
        File target = new File(directory, name);
        // The trailing separator stops a sibling such as "pack2/x" from passing the prefix check
        // for "pack".
        String targetPath = target.getCanonicalPath() + File.separator;
        try (ZipFile zipFile = new ZipFile(new File(directory, name + ".zip"))) {
            int count = zipFile.size();
            int done = 0;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File output = new File(target, entry.getName());
                // Canonical resolution folds "..", so an entry like "../x" lands outside and
                // fails. Files written by earlier entries are left in place.
                if (!output.getCanonicalPath().startsWith(targetPath)) {
                    throw new IOException("Entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    output.mkdirs();
                } else {
                    // Creates the parent folders because a file entry may come without entries for
                    // its folders.
                    output.getParentFile().mkdirs();
                    try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(output)) {
                        byte[] buffer = new byte[8192];
                        for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                            out.write(buffer, 0, read);
                        }
                    }
                }
                done++;
                // Integer percent: three entries emit 33, 66 and 100. count is at least 1 whenever
                // the loop body runs.
                emitter.onNext(done * 100 / count);
            }
        }
        // An empty archive reaches this point with no progress values emitted.
        emitter.onComplete();
    }
}
