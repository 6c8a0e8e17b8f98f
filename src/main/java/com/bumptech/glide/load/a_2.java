/*
 * Asks each image header parser, in list order, for an image's orientation or type, stopping at
 * the first answer other than -1 or UNKNOWN. Three sources are handled: a file descriptor
 * rewinder, an input stream and a byte buffer. Each public method wraps its source in a one-parser
 * callback, and d or h runs that callback over the list. The file and stream callbacks return
 * their source to its start after every parser, so the next parser sees the same bytes. A null
 * stream or buffer yields -1 or UNKNOWN without consulting any parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import util.Closeables;

public final class a_2 {

	public static int a(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool options) throws IOException {
		return d(parsers, new g_2() {

			@Override
			public int a(ImageHeaderParser parser) throws IOException {
				// Starts null so the finally block releases the buffered stream only if its
				// construction succeeded.
				RecyclableBufferedInputStream stream = null;
				int orientation;

				try {
					stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), options);
					orientation = parser.getOrientation(stream, options);
				} finally {
					if (stream != null) {
						stream.release();
					}

					// Rewinds again in finally, even when the parser throws, so the next parser or
					// the caller reads from the rewound position.
					rewinder.rewindAndGet();
				}

				return orientation;
			}
		});
	}

	public static int b(List<ImageHeaderParser> parsers, InputStream stream, final ArrayPool options) throws IOException {
		if (stream == null) {
			return -1;
		} else {
			// Wraps streams lacking mark support so that reset after each parser is possible.
			if (!stream.markSupported()) {
				stream = new RecyclableBufferedInputStream(stream, options);
			}

			// The mark limit is 5 * 1024 * 1024 = 5242880 bytes; a parser reading past that may
			// make the later reset fail.
			stream.mark(5242880);
			final InputStream is = stream;
			return d(parsers, new g_2() {

				@Override
				public int a(ImageHeaderParser parser) {
					int orientation;
					try {
						try {
							orientation = parser.getOrientation(is, options);
						} finally {
							// Reset runs in finally so the next parser starts at the mark even
							// after a failure.
							is.reset();
						}
					} catch (Throwable e) {
						// Parser and reset failures reach d's caller as the same exception object,
						// since this override declares no checked exceptions.
						throw rethrow(e);
					}

					return orientation;
				}

				// Passes checked exceptions through unchanged.
				@SuppressWarnings("unchecked")
				private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
					throw (T) thrown;
				}
			});
		}
	}

	public static int c(List<ImageHeaderParser> parsers, final ByteBuffer buffer, final ArrayPool options) throws IOException {
		// A null buffer returns -1 without consulting any parser.
		return buffer == null ? -1 : d(parsers, new g_2() {

			@Override
			public int a(ImageHeaderParser parser) throws IOException {
				int orientation;
				try {
					orientation = parser.getOrientation(buffer, options);
				} finally {
					Closeables.release(buffer);
				}

				return orientation;
			}
		});
	}

	/**
	 * Tries parsers in order and returns the first result other than -1. For results -1, 6, 3 it
	 * returns 6 and never calls the third parser; an empty list gives -1, and the first exception
	 * ends the loop.
	 */
	private static int d(List<ImageHeaderParser> parsers, g_2 intParser) throws IOException {
		int size = parsers.size();

		for(int i = 0; i < size; ++i) {
			int result = intParser.a(parsers.get(i));
			if (result != -1) {
				return result;
			}
		}

		return -1;
	}

	/**
	 * Same loop as a, but asks each parser for the image type, and getType receives only the
	 * stream.
	 */
	public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool options) throws IOException {
		return h(parsers, new h_2() {

			@Override
			public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
				RecyclableBufferedInputStream stream = null;
				ImageHeaderParser.ImageType type;

				try {
					stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), options);
					type = parser.getType(stream);
				} finally {
					if (stream != null) {
						stream.release();
					}

					rewinder.rewindAndGet();
				}
				return type;
			}
		});
	}

	/**
	 * Stream variant of type detection; a null stream gives UNKNOWN, and mark and reset work as in
	 * b.
	 */
	public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, InputStream stream, final ArrayPool options) throws IOException {
		if (stream == null) {
			return ImageHeaderParser.ImageType.UNKNOWN;
		} else {
			if (!stream.markSupported()) {
				stream = new RecyclableBufferedInputStream(stream, options);
			}

			stream.mark(5242880);
			final InputStream is = stream;
			return h(parsers, new h_2() {

				@Override
				public ImageHeaderParser.ImageType a(ImageHeaderParser parser) {
					ImageHeaderParser.ImageType type;
					try {
						try {
							type = parser.getType(is);
						} finally {
							is.reset();
						}
					} catch (Throwable e) {
						throw rethrow(e);
					}

					return type;
				}

				// Passes checked exceptions through unchanged.
				@SuppressWarnings("unchecked")
				private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
					throw (T) thrown;
				}
			});
		}
	}

	/**
	 * Buffer variant; Closeables.release runs on the buffer after each parser, including failed
	 * ones.
	 */
	public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
		return buffer == null ? ImageHeaderParser.ImageType.UNKNOWN : h(parsers, new h_2() {

			@Override
			public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
				ImageHeaderParser.ImageType type;
				try {
					type = parser.getType(buffer);
				} finally {
					Closeables.release(buffer);
				}

				return type;
			}
		});
	}

	/**
	 * Returns the first type other than UNKNOWN; an empty list or all-UNKNOWN answers give
	 * UNKNOWN.
	 */
	private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> parsers, h_2 typeParser) throws IOException {
		int size = parsers.size();

		for(int i = 0; i < size; ++i) {
			ImageHeaderParser.ImageType type = typeParser.a(parsers.get(i));
			if (type != ImageHeaderParser.ImageType.UNKNOWN) {
				return type;
			}
		}

		return ImageHeaderParser.ImageType.UNKNOWN;
	}

	/**
	 * One parser query returning an int, where -1 makes d move on to the next parser.
	 */
	private interface g_2 {
		int a(ImageHeaderParser parser) throws IOException;
	}

	/**
	 * One parser query returning a type, where UNKNOWN makes h move on to the next parser.
	 */
	private interface h_2 {
		ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
	}
}
