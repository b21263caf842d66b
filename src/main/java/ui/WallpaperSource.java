package ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import app.model2.WallpaperCollection;
import app.model2.WallpaperPager;
import util.FileUtils;

/**
 * Saves a personal pack: every slot's image, in slot order, into
 * filesDir/personal_collection/&lt;displayName&gt;. The images are first written to
 * personal_collection/_/&lt;displayName&gt;, because an edited pack reads its images from the folder
 * it replaces; the finished folder then takes the place of the old one. Returns true when every
 * image was saved.
 */
public final class WallpaperSource implements Callable<Boolean> {
    public final Context context;
    public final WallpaperCollection collection;

    public WallpaperSource(Context context, WallpaperCollection collection) {
        // The application context lets a background save keep no screen's context alive.
        this.context = context.getApplicationContext();
        this.collection = collection;
    }

    @Override
    public Boolean call() {
        String root = context.getFilesDir().toString() + "/personal_collection/";
        File temp = new File(root + "_", collection.displayName);
        File target = new File(root, collection.displayName);
        try {
            // Leftovers from an earlier save are cleared so stale images cannot mix into this
            // pack.
            if (temp.exists()) {
                FileUtils.deleteFile(temp);
            }
            // temp was just removed, so false here means the folder could not be created.
            if (!temp.mkdirs()) {
                return false;
            }
            int index = 0;
            for (WallpaperPager item : collection.items) {
                // An empty slot fails the whole save. The half-written folder goes, and the old
                // pack under the name is still untouched.
                if (item.bitmap == null) {
                    FileUtils.deleteFile(temp);
                    return false;
                }
                Bitmap bitmap;
                try (InputStream input = context.getContentResolver().openInputStream(item.bitmap)) {
                    bitmap = BitmapFactory.decodeStream(input);
                }
                // decodeStream gives null for data that is not an image, and that slot fails the
                // save the same way.
                if (bitmap == null) {
                    FileUtils.deleteFile(temp);
                    return false;
                }
                // Names sort in slot order, which is the order the pack is read back in.
                try (OutputStream output = new FileOutputStream(new File(temp, index + ".jpg"))) {
                    // Every image is re-encoded as JPEG at quality 95, whatever its source format.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, output);
                }
                // Frees the pixels before the next slot is decoded, so only one full bitmap is
                // held at a time.
                bitmap.recycle();
                index++;
            }
            // The old pack is removed only after every image is written. Any failure before this
            // point leaves the old pack intact.
            if (target.exists()) {
                FileUtils.deleteFile(target);
            }
            // If the move fails, the old pack is already deleted, so nothing is left under this
            // name.
            if (!temp.renameTo(target)) {
                FileUtils.deleteFile(temp);
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                FileUtils.deleteFile(temp);
            } catch (Exception ignored) {
            }
            return false;
        } finally {
            // The "_" folder only holds packs being written; it must not stay in the list of packs
            // (an empty pack folder there breaks the main screen's list), whether the save worked
            // or not. delete() leaves it while another save is writing into it.
            new File(root + "_").delete();
        }
    }
}
