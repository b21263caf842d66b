package scanner;

/**
 * Told the result of reading a QR code from a camera frame or a gallery image.
 */
public interface QrScanListener {
    /** A code was read; data is its text. */
    void onQrCodeScanned(String data);

    /** The picked image holds no readable code. */
    void showEmptyCollectionAlert();
}
