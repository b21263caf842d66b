/*
 * Reads a byte stream line by line through its own 8 KB buffer and decodes each line with the one
 * charset the constructor accepts. readLine returns the text up to a newline, dropping a carriage
 * return just before it. It takes a fast path when the whole line lies in the buffer and otherwise
 * gathers pieces across refills. Both readLine and close lock on the stream, and a null buffer
 * marks the reader as closed.
 */
package text.reader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {

	public final InputStream stream;
	public final Charset charset;
	
	public int pos;
	public int limit;
	public byte[] buffer;

	/**
	 * Only Charsets.SUPPORTED is accepted, so the charset name later passed to new String
	 * resolves.
	 */
	public LineReader(FileInputStream stream, Charset charset) {
		if (charset == null) {
			throw new NullPointerException();
		}
		if (!charset.equals(Charsets.SUPPORTED)) {
			throw new IllegalArgumentException("Unsupported encoding");
		}
		this.stream = stream;
		this.charset = charset;
		this.buffer = new byte[8192];
	}

	@Override
	public void close() throws IOException {
		synchronized (stream) {
			// A second close finds a null buffer and does nothing.
			if (buffer != null) {
				buffer = null;
				stream.close();
			}
		}
	}
	
	public String readLine() throws IOException {
		synchronized (stream) {
			if (buffer == null) {
				throw new IOException("LineReader is closed");
			}
			
			int end;
			
			if (pos >= limit) {
				end = stream.read(buffer, 0, buffer.length);
				if (end == -1) {
					// End of stream throws EOFException rather than returning null. Bytes already
					// gathered for an unfinished last line are not returned.
					throw new EOFException();
				}
				pos = 0;
				limit = end;
			}
			
			for (end = pos; end != limit; ++end) {
				if (buffer[end] == '\n') {
					// Example: for bytes "ab\r\ncd\n" with pos 0, the newline is at 3. The
					// carriage return at 2 sets cut to 2, which gives "ab", and pos moves to 4.
					int cut = (end != pos && buffer[end - 1] == '\r') ? end - 1 : end;
					String res = new String(buffer, pos, cut - pos, charset.name());
					pos = end + 1;
					return res;
				}
			}
			
			// If a carriage return ends one read and its newline starts the next, the newline is
			// found at index 0 and nothing more is written. This toString then drops the carriage
			// return left at the end.
			ByteArrayOutputStream out = new ByteArrayOutputStream(80 + (limit - pos)) {
				@Override
				public String toString() {
					int length = (count > 0 && buf[count - 1] == '\r')
							? count - 1
							: count;
					
					try {
						return new String(buf, 0, length, charset.name());
					}
					catch (UnsupportedEncodingException e) {
						// Ensured by constructor
						throw new AssertionError(e);
					}
				}
			};
			
			for (;;) {
				out.write(buffer, pos, limit - pos);
				// Marks the buffer as consumed in case the read below fails
				limit = -1;
				
				end = stream.read(buffer, 0, buffer.length);
				if (end == -1) {
					throw new EOFException();
				}
				limit = end;
				pos = 0;
				for (end = 0; end != limit; ++end) {
					if (buffer[end] == '\n') {
						if (end != pos) {
							out.write(buffer, pos, end - pos);
						}
						pos = end + 1;
						return out.toString();
					}
				}
			}
		}
	}
	
}
