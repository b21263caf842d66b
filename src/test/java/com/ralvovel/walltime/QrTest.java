/*
 * Tests sharing a personal pack by QR code, scanning a code back in, publishing a pack for
 * moderation and removing a shared pack. Each test points the walltime.storage.dir property at a
 * fresh temp folder and checks the upload files there. Packs are four solid-colour PNGs in
 * personal_collection. Tests drive the UI through openPreview, the preview's action sheet, and
 * scanFromGallery, which feeds a picked image file back as the picker result. await polls a
 * condition while running the main looper, since uploads and downloads finish on other threads.
 */
package com.ralvovel.walltime;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.ralvovel.walltime.activities.MainActivity;
import com.ralvovel.walltime.dialogs.QRErrorDialogFragment;
import com.ralvovel.walltime.entities.collections.CollectionEventEntity;
import com.ralvovel.walltime.fragments.shareCollection.ShareCollectionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

import app.directions.OpenCollectionDirections;
import app.model2.LocalWallpaper;
import app.model2.WallpaperListType;
import app.qr.QrCodeBitmap;
import app.qr.QrImageDecoder;

import static com.ralvovel.walltime.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Share by QR, scan, publish, remove a shared pack. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrTest {
    /**
     * Four colours make four images, img0.png to img3.png, which is the file and zip-entry count
     * the tests expect.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    private File cloud;
    private Context context;

    @Before
    public void setUp() throws Exception {
        cloud = Files.createTempDirectory("cloud").toFile();
        // The property is set before the servers start and before any launch, and is cleared in
        // tearDown so it does not leak into other test classes.
        System.setProperty("walltime.storage.dir", cloud.getPath());
        startServers();
        context = ApplicationProvider.getApplicationContext();
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        prefs().edit().putBoolean("Sliders", true).commit();
    }

    @After
    public void tearDown() {
        System.clearProperty("walltime.storage.dir");
    }

    @Test
    public void shareUploadsThePackAndAFreshInstallScansItIntoPersonalCollection() throws Exception {
        File pack = pack("Sea");
        // The bytes are kept so the copy downloaded on the second phone can be compared with the
        // original.
        byte[] image = Files.readAllBytes(new File(pack, "img2.png").toPath());
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        openPreview(activity, pack, false);
        action(activity, R.id.share);
        // The QRCodes preference is written once the share finishes, so its presence is the signal
        // to go on.
        await(() -> prefs().getString("QRCodes", null) != null);
        assertEquals(R.id.generateQRCodeFragment, destination(activity));
        List<LocalWallpaper> codes = new Gson().fromJson(prefs().getString("QRCodes", null), new WallpaperListType().getType());
        assertEquals(1, codes.size());
        LocalWallpaper entry = codes.get(0);
        assertEquals("Sea", entry.name);
        assertEquals(pack.getPath(), entry.localPath);
        assertTrue(entry.subtitle.startsWith("Sea_"));
        // The upload and its preview are named after the entry's subtitle, which starts with the
        // pack name and an underscore.
        assertTrue(new File(cloud, "shared/" + entry.subtitle + ".wall").isFile());
        assertTrue(new File(cloud, "preview/" + entry.subtitle + ".png").isFile());
        File qrImage = new File(context.getFilesDir(), "shared/" + entry.subtitle + ".png");
        await(qrImage::isFile);
        File gallery = File.createTempFile("gallery", ".png");
        // The QR image is copied out because the second phone starts without the first phone's
        // state, and the scan needs the image as a gallery file.
        Files.copy(qrImage.toPath(), gallery.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);

        // another phone: no pack, no entries
        controller.pause().stop().destroy();
        // Clearing the preferences and deleting personal_collection stands for a second device;
        // Sliders is set again so the intro stays skipped.
        prefs().edit().clear().putBoolean("Sliders", true).commit();
        deleteAll(new File(context.getFilesDir(), "personal_collection"));
        MainActivity phone = launch().get();
        scanFromGallery(phone, gallery);
        await(() -> destination(phone) == R.id.downloadQRCodeFragment);
        // With the camera denied, Back from the download question must return to the scanner,
        // which asks for the camera again.
        shadowOf(phone.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        phone.getOnBackPressedDispatcher().onBackPressed();
        idle(500);
        assertEquals("back from the question returns to the scanner", R.id.scannerQRCodeFragment, destination(phone));
        assertNotNull("the camera is asked for again", shadowOf(phone).getNextStartedActivityForResult());
        // Leaving for the settings tab and granting the camera sets up a clean second scan.
        phone.findViewById(R.id.settingMainFragment).performClick();
        idle(500);
        shadowOf(phone.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scanFromGallery(phone, gallery);
        await(() -> destination(phone) == R.id.downloadQRCodeFragment);
        assertTrue(screen(phone).contains("Sea"));
        current(phone).requireView().findViewById(R.id.download).performClick();
        await(() -> destination(phone) == R.id.completeQRCodeFragment);
        File[] files = new File(context.getFilesDir(), "personal_collection/Sea").listFiles();
        assertNotNull(files);
        // Four files, and img2.png matches the original byte for byte.
        assertEquals(4, files.length);
        assertArrayEquals(image, Files.readAllBytes(new File(context.getFilesDir(), "personal_collection/Sea/img2.png").toPath()));
    }

    @Test
    public void scanningYourOwnCodeOpensTheQrErrorDialog() throws Exception {
        List<LocalWallpaper> codes = Collections.singletonList(
                new LocalWallpaper(System.currentTimeMillis(), "Sea", "Sea_2026-01-02 03:04:05", "/x/Sea"));
        prefs().edit().putString("QRCodes", new Gson().toJson(codes)).commit();
        File gallery = File.createTempFile("gallery", ".png");
        Bitmap code = new QrCodeBitmap(300, "Sea_2026-01-02 03:04:05").toBitmap();
        try (FileOutputStream out = new FileOutputStream(gallery)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity activity = launch().get();
        scanFromGallery(activity, gallery);
        await(() -> destination(activity) == R.id.qrErrorDialogFragment);
        assertTrue(current(activity) instanceof QRErrorDialogFragment);
        assertTrue(screen(activity).contains(context.getString(R.string.dialog_qr_my_collection_title)));
    }

    @Test
    public void aSecondSharePastTheFreeLimitIsRefusedButTheSharedPackShowsItsCode() throws Exception {
        File sea = pack("Sea");
        File sky = pack("Sky");
        List<LocalWallpaper> codes = Collections.singletonList(
                new LocalWallpaper(System.currentTimeMillis(), "Sea", "Sea_2026-01-02 03:04:05", sea.getPath()));
        prefs().edit().putString("QRCodes", new Gson().toJson(codes)).commit();
        MainActivity activity = launch().get();
        openPreview(activity, sky, false);
        action(activity, R.id.share);
        // The refusal keeps the preview open and shows the limit alert.
        assertEquals(R.id.previewCollectionFragment, destination(activity));
        assertTrue(screen(activity).contains(context.getString(R.string.qr_alert_limit_sharing_title)));

        nav(activity).popBackStack();
        // Opening Sea with sharing true must reuse the stored code, not upload again.
        openPreview(activity, sea, true);
        action(activity, R.id.share);
        idle(1000);
        assertEquals(R.id.generateQRCodeFragment, destination(activity));
        File qrImage = new File(context.getFilesDir(), "shared/Sea_2026-01-02 03:04:05.png");
        await(qrImage::isFile);
        assertEquals("Sea_2026-01-02 03:04:05", QrImageDecoder.decode(BitmapFactory.decodeFile(qrImage.getPath())));
        // The shared folder under the storage folder is never created, which proves nothing was
        // uploaded.
        assertFalse("no second upload", new File(cloud, "shared").exists());
    }

    @Test
    public void publishingChecksTheAuthorAndUploadsTheModerationZip() throws Exception {
        File pack = pack("Sea");
        MainActivity activity = launch().get();
        openPreview(activity, pack, false);
        action(activity, R.id.publish);
        ShareCollectionFragment share = (ShareCollectionFragment) current(activity);
        View next = share.requireView().findViewById(R.id.nextButton);
        // Three Next clicks reach the author step, which stepState reports as 3.
        for (int i = 0; i < 3; i++) {
            next.performClick();
            idle(200);
        }
        EditText author = share.requireView().findViewById(R.id.authorInput);
        // Thirteen_char is 13 characters; the step must stay at 3.
        author.setText("Thirteen_char");
        next.performClick();
        idle(200);
        assertEquals("a name over 12 characters is refused", 3, (int) share.stepState.getValue());
        author.setText("Ann");
        next.performClick();
        idle(200);
        share.requireView().findViewById(R.id.uploadButton).performClick();
        File moderation = new File(cloud, "moderation");
        await(() -> moderation.list() != null && moderation.list().length == 1);
        String name = moderation.list()[0];
        // The zip is named after the pack, the author and a timestamp.
        assertTrue(name, name.matches("Sea_Ann_\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.zip"));
        try (ZipFile zip = new ZipFile(new File(moderation, name))) {
            assertEquals(4, zip.size());
            assertNotNull(zip.getEntry("img3.png"));
        }
        await(() -> share.stepState.getValue() == ShareCollectionFragment.STEP_SENT);
    }

    @Test
    public void removingASharedPackDeletesItsUploadsAndItsEntry() throws Exception {
        File pack = pack("Sea");
        String base = "Sea_2026-01-02 03:04:05";
        // The upload and preview files are written first, so the removal's deletion of them can be
        // seen.
        writeImage(new File(cloud, "shared/" + base + ".wall"), Color.RED);
        writeImage(new File(cloud, "preview/" + base + ".png"), Color.RED);
        List<LocalWallpaper> codes = Collections.singletonList(new LocalWallpaper(System.currentTimeMillis(), "Sea", base, pack.getPath()));
        prefs().edit().putString("QRCodes", new Gson().toJson(codes)).commit();
        MainActivity activity = launch().get();
        openPreview(activity, pack, true);
        action(activity, R.id.delete);
        // Removal takes two confirmations, first the remove dialog and then the QR action dialog.
        dialogView(activity, "removeCollectionDialog", R.id.positiveButton).performClick();
        idle(500);
        dialogView(activity, "actionQRDialog", R.id.positiveButton).performClick();
        await(() -> !pack.exists());
        assertFalse(new File(cloud, "shared/" + base + ".wall").exists());
        assertFalse(new File(cloud, "preview/" + base + ".png").exists());
        // The QRCodes key is removed outright, not left holding an empty list.
        assertNull(prefs().getString("QRCodes", null));
        assertEquals(R.id.mainScreenFragment, destination(activity));
    }

    private File pack(String name) throws Exception {
        File folder = new File(context.getFilesDir(), "personal_collection/" + name);
        for (int i = 0; i < COLORS.length; i++) {
            writeImage(new File(folder, "img" + i + ".png"), COLORS[i]);
        }
        return folder;
    }

    private static void openPreview(MainActivity activity, File pack, boolean sharing) {
        // sharing tells the preview whether the pack counts as already shared.
        nav(activity).navigate(new OpenCollectionDirections(
                new CollectionEventEntity(pack.getName(), pack.getPath(), null, null, 6, 0, 12, false, false), sharing));
        idle(500);
    }

    /** Opens the preview's action sheet and picks one of its buttons. */
    private static void action(MainActivity activity, int button) {
        current(activity).requireView().findViewById(R.id.action).performClick();
        idle(500);
        // The sheet is found by its fragment tag and the button by id inside it.
        dialogView(activity, "actionDialog", button).performClick();
        idle(500);
    }

    /** The scanner tab, its gallery button, and the picked image handed back as the picker does. */
    private static void scanFromGallery(MainActivity activity, File image) {
        activity.findViewById(R.id.scanner_qr).performClick();
        idle(500);
        assertEquals(R.id.scannerQRCodeFragment, destination(activity));
        current(activity).requireView().findViewById(R.id.gallery).performClick();
        // The gallery button must start the image-picker intent; the test then returns the file's
        // URI as a RESULT_OK result.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle(500);
    }

    private static View dialogView(MainActivity activity, String tag, int id) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The tag is the failure message, so a missing dialog is named in the test report.
        assertNotNull(tag, dialog);
        return dialog.requireView().findViewById(id);
    }

    /** Runs the main looper while the storage stand-in works on its own thread. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of a 20 ms sleep plus a looper step, about 5 s of real time. The final
        // assertion fails the test if the condition never came true.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void deleteAll(File file) {
        // listFiles returns null for a plain file or a missing path, so those are deleted
        // directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        // Children are deleted first, because File.delete fails on a directory that still has
        // entries.
        file.delete();
    }
}
