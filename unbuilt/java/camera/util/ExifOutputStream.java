/*
 * Wraps an output stream and adds writeInt and writeShort, which emit 32- and 16-bit values one
 * byte at a time in the stream's byteOrder. The array write overloads pass straight through to the
 * wrapped stream.
 */
package camera.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

/**
 * OutputStream that writes multi-byte integers in the specified byte order.
 */
public final class ExifOutputStream extends FilterOutputStream {

    /**
     * The same stream given to super, kept so that writes go to it directly instead of through
     * FilterOutputStream's byte-by-byte array write.
     */
    public final OutputStream outputStream;
    /**
     * Not final, so it can be changed between writes; if it is neither constant, writeInt and
     * writeShort write nothing.
     */
    public ByteOrder byteOrder;

    public ExifOutputStream(OutputStream out, ByteOrder byteOrder) {
        super(out);
        this.outputStream = out;
        this.byteOrder = byteOrder;
    }

    /**
     * For example, 0x12345678 is written as 78 56 34 12 in little-endian order and as 12 34 56 78
     * in big-endian order.
     */
    public final void writeInt(int val) throws IOException {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            outputStream.write(val >>> 0 & 0xFF);
            outputStream.write(val >>> 8 & 0xFF);
            outputStream.write(val >>> 16 & 0xFF);
            outputStream.write(val >>> 24 & 0xFF);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            outputStream.write(val >>> 24 & 0xFF);
            outputStream.write(val >>> 16 & 0xFF);
            outputStream.write(val >>> 8 & 0xFF);
            outputStream.write(val >>> 0 & 0xFF);
        }
    }

    /**
     * val is sign-extended to int before the shift, but the 0xFF masks keep only its low two
     * bytes, so (short) -2 is written as FE FF in little-endian order.
     */
    public final void writeShort(short val) throws IOException {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            outputStream.write(val >>> 0 & 0xFF);
            outputStream.write(val >>> 8 & 0xFF);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            outputStream.write(val >>> 8 & 0xFF);
            outputStream.write(val >>> 0 & 0xFF);
        }
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        this.outputStream.write(buffer);
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        outputStream.write(buffer, offset, length);
    }
}
