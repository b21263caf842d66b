/*
 * Checks that a Firebase storage reference loads into a bitmap through the app's own Glide request
 * manager, and that the app's defaults decode an opaque JPEG as RGB_565. A file is written into a
 * temporary folder named by the "walltime.storage.dir" property, at the same path as the
 * reference. The blocking future is waited on from a second thread, while the test thread keeps
 * running the main looper.
 */
package com.ralvovel.walltime;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.ui.AppGlideRequests;

import static com.ralvovel.walltime.AppTestSupport.idle;
import static org.junit.Assert.*;

/** Images load through the app's Glide module (storage references, RGB_565 defaults). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadingTest {
    @Test
    public void glideLoadsStorageReferencesWithTheAppDefaults() throws Exception {
        File cloud = Files.createTempDirectory("cloud").toFile();
        // Cleared in the finally block, so later tests do not see this folder.
        System.setProperty("walltime.storage.dir", cloud.getPath());
        try {
            // a JPEG has no alpha, so Glide may decode it as RGB_565 when the defaults prefer that
            File jpeg = new File(cloud, "preview/sea.png");
            jpeg.getParentFile().mkdirs();
            Bitmap blue = Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888);
            blue.eraseColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(jpeg)) {
                blue.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            Context context = ApplicationProvider.getApplicationContext();
            RequestManager requests = Glide.with(context);
            // Only the app's generated request manager is an AppGlideRequests, so this shows the
            // app's Glide module is in use.
            assertTrue(requests instanceof AppGlideRequests);
            StorageReference reference = FirebaseStorage.getInstance().getReference().child("preview").child("sea.png");
            FutureTarget<Bitmap> target = requests.asBitmap().load(reference).submit();
            // One-element arrays let the lambda pass back its result, since captured locals must
            // be effectively final.
            Bitmap[] bitmap = new Bitmap[1];
            Exception[] failure = new Exception[1];
            Thread loader = new Thread(() -> {
                try {
                    bitmap[0] = target.get(20, TimeUnit.SECONDS);
                } catch (Exception e) {
                    failure[0] = e;
                }
            });
            loader.start();
            // the storage task reports on the main looper
            for (int i = 0; i < 3000 && loader.isAlive(); i++) {
                idle(10);
                loader.join(10);
            }
            assertNull(failure[0]);
            assertNotNull(bitmap[0]);
            assertEquals(Bitmap.Config.RGB_565, bitmap[0].getConfig());
            // The centre of the 20 by 40 image.
            int pixel = bitmap[0].getPixel(10, 20);
            // JPEG is lossy, so thresholds are used instead of an exact colour match.
            assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50 && Color.green(pixel) < 50);
        } finally {
            System.clearProperty("walltime.storage.dir");
        }
    }
}
