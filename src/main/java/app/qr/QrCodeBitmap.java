package app.qr;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws the QR code of a text (ZXing) as a square bitmap of the given size: dark modules in
 * darkColor, the rest, with the quiet zone around the code, in lightColor.
 */
public final class QrCodeBitmap {
    /**
     * These are ARGB ints. They are read only inside toBitmap, so changing them affects the next
     * call.
     */
    public int darkColor = 0xFF000000;
    public int lightColor = 0xFFFFFFFF;
    private final int size;
    private final String content;

    public QrCodeBitmap(int size, String content) {
        this.size = size;
        this.content = content;
    }

    public Bitmap toBitmap() {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix;
        try {
            // The matrix can come out larger than size when the code needs more modules than that.
            // This is why width and height are read back from the matrix below.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            // The checked WriterException becomes unchecked, for example when content is too long
            // for a QR code.
            throw new IllegalArgumentException("Cannot draw a QR code of " + content, e);
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row: with width 200, point (3, 2) lands at index 403.
                pixels[y * width + x] = matrix.get(x, y) ? darkColor : lightColor;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
