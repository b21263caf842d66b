/*
 * Decodes a QR code from an image given by URI. readBitmap reads the image's size first, then
 * decodes it downsampled by a power of two so its longer side comes out near MAX_SIDE. The static
 * decode feeds the bitmap's pixels to ZXing's QRCodeReader as a luminance source. The instance
 * method reports the outcome to the listener: the text on success, otherwise the empty-collection
 * alert.
 */
package app.qr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

import scanner.QrScanListener;

/**
 * Reads a QR code from an image (ZXing) and tells the listener its text, or that the image holds
 * no code.
 */
public final class QrImageDecoder {
    /**
     * Cap used to pick inSampleSize. For example, a 4000x3000 photo gets 2 (4000/2 = 2000). A
     * 5000-pixel side gets 4, since 5000/2 = 2500 is still above 2048.
     */
    private static final int MAX_SIDE = 2048;

    private final QrScanListener listener;

    public QrImageDecoder(QrScanListener listener) {
        this.listener = listener;
    }

    /**
     * Each path without text ends in showEmptyCollectionAlert: a null bitmap, an IOException while
     * reading, or no code found. The work runs on the calling thread.
     */
    public void decode(Context context, Uri uri) {
        String text = null;
        try {
            Bitmap bitmap = readBitmap(context, uri);
            if (bitmap != null) {
                text = decode(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (text != null) {
            listener.onQrCodeScanned(text);
        } else {
            listener.showEmptyCollectionAlert();
        }
    }

    /** The text of the QR code in bitmap, or null when there is none. */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel. A 2048x2048 bitmap needs about 4.2 million ints (around 16 MB), which
        // is why readBitmap downsamples first.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Transparent pixels count as dark, as they show the (dark) background behind the code.
        for (int i = 0; i < pixels.length; i++) {
            // The unsigned shift leaves only the alpha byte (0..255). Only fully transparent
            // pixels are replaced, with opaque black.
            if ((pixels[i] >>> 24) == 0) {
                pixels[i] = 0xFF000000;
            }
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER lets the reader spend more time on a still image. CHARACTER_SET tells it to
        // read the code's bytes as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            Result result = new QRCodeReader().decode(binaryBitmap, hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } catch (ReaderException e) {
            return null;
        }
    }

    private static Bitmap readBitmap(Context context, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // In the first pass, only outWidth and outHeight are filled and no pixels are allocated.
        // The URI is opened a second time for the real decode because this pass consumes the
        // stream.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
