/*
 * Replacement for the stream helper library that LanguageLoader reads its assets with; it hands
 * on to commons-io.
 */
package lib.common.io.stream;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;

public final class StreamUtil {

	private StreamUtil() {
	}

	/** Reads the whole stream. */
	public static byte[] toByteArray(InputStream input) throws IOException {
		return IOUtils.toByteArray(input);
	}
}
