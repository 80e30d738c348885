package com.brinotro.chocolateime.net.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reading and closing streams.
 */
public class IoUtils {

	/** The stream's text (UTF-8) to its end; the stream is closed. */
	public static String readString(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			// -1 ends the stream; with a non-empty buffer, read never returns 0.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			// Closed even when reading or decoding throws.
			closeQuietly(in);
		}
	}

	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				// A failure to close is dropped. Null is allowed and does nothing.
				closeable.close();
			} catch (IOException e) {
				// nothing to do
			}
		}
	}
}
