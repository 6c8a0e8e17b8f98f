/*
 * Wraps a source stream, detects a 37-byte header and returns decrypted bytes from what follows
 * it. open buffers the source so readHeader can peek with mark and reset. createCipher then checks
 * the header, key, iv and block size, skips past the header and initialises the cipher, or returns
 * null so the plain stream is handed back. Reads and skips go through transfer, which drains
 * outBuffer between readPos and filled and calls refillBuffer to decrypt the next chunk once it is
 * empty. mark shifts the unread bytes to the start of outBuffer, so reset only has to set readPos
 * to zero.
 */
package stream.crypto;

import com.preemptive.dasho.cryptlib.DecryptionException;

import dasho.b$ParseException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;


/** Transparently decrypts an encrypted source stream. */
public class DecryptingInputStream extends InputStream {
    private final StreamCipher       cipher;
    private final InputStream        source;
    /**
     * Holds decrypted bytes: valid data is outBuffer[0, filled), and readPos is the next byte to
     * return. mark may replace it with a larger array.
     */
    private byte[]                   outBuffer;
    /**
     * Holds one chunk of ciphertext. readInto fills it completely except at the end of the source.
     */
    private final byte[]             inputBuffer;
    private int                      filled;
    private int                      readPos;
    /**
     * Offset in outBuffer where the next decrypted chunk is written. refillBuffer sets it to
     * filled, so new output follows any bytes a mark still needs.
     */
    private int                      writePos     = 0;
    /**
     * True while the bytes from index 0 belong to a mark. It is cleared whenever refillBuffer or
     * close drops buffered data.
     */
    private boolean                  markSet;
    /**
     * Set once a short read has been passed to doFinal. After that, refills return -1 without
     * touching the source.
     */
    private boolean                  eof;
    private boolean                  closed;

    private DecryptingInputStream   (InputStream source, StreamCipher cipher) {
        this.source = source;
        this.cipher = cipher;

        int size = cipher.blockSize ();

        // createCipher requires a 16-byte block, so this gives 4096 bytes of ciphertext and 4112
        // bytes of output, one spare block for what doFinal may emit.
        inputBuffer = new byte[size * 256];
        outBuffer = new byte[size * 257];
        filled = 0;
        readPos = 0;
    }

    /**
     * Decrypts the next chunk into outBuffer and returns how many bytes were added, or -1 at the
     * end. Callers invoke it only once readPos has reached filled, so no unread byte is lost.
     */
    private final int refillBuffer () throws DecryptionException, IOException {
        readPos = filled;

        if (eof) return -1;

        int limit;
        if (Integer.parseInt ("0") != 0) limit = 1;
        else {
            writePos = filled;
            limit = outBuffer.length;
        }
        // Starts over at index 0 unless a full 4096-byte chunk plus one spare block fits after
        // writePos. With the default 4112-byte buffer, 4096 <= writePos + 4096 always holds, so
        // every refill resets and drops any mark. After mark(1000) grows the buffer to 5112, the
        // mark survives until writePos reaches 1000.
        if (limit - 16 <= writePos + 4096) {
            writePos = 0;
            filled = readPos = 0;
            markSet = false;
        }

        int n = readInto (inputBuffer);

        // A short read marks the end of the source. A result of -1 (nothing read) is passed to
        // doFinal as 0, so pending cipher output is still flushed.
        if (n < inputBuffer.length) {
            eof = true;
            int count = 1;
            DecryptingInputStream self = null;
            if (Integer.parseInt ("0") == 0) {
                count = cipher.doFinal (inputBuffer, 0, n < 0 ? 0 : n, outBuffer, writePos);
                self = this;
            }
            self.filled += count;
            // A doFinal that produces nothing is reported as end of stream.
            return (count != 0) ? count : -1;
        }

        byte[] input = null;
        int start;
        DecryptingInputStream self;
        if (Integer.parseInt ("0") != 0) {
            self = null;
            start = 1;
            n = 1;
        }
        else {
            input = inputBuffer;
            start = 0;
            self = this;
        }
        // A full chunk goes through update, which may return fewer bytes than it took in. A result
        // of 0 is returned as is rather than as -1, and transfer then loops and refills again.
        n = cipher.update (input, start, n, self.outBuffer, writePos);
        filled += n;
        return n;
    }

    /**
     * Reads until the buffer is full or the source ends, so only the last chunk can be short.
     * Returns -1 when nothing was read, and 0 if b$ParseException is thrown.
     */
    private final int readInto (byte[] buffer) throws IOException {
        int read = 0;

        try {
            while (read < buffer.length) {
                int n = source.read (buffer, read, buffer.length - read);
                if (n == -1) break;

                read += n;
            }
        }
        catch (b$ParseException ignore) {
            return 0;
        }

        return (read == 0) ? -1 : read;
    }

    /**
     * Moves up to count decrypted bytes past readPos, refilling as needed, and returns how many
     * moved. That is fewer than count only when refillBuffer reports the end. A null sink, as skip
     * passes, discards the bytes.
     */
    private final long transfer (long count, RangeSink sink) throws DecryptionException, IOException {
        long transferred = 0;
        while (transferred < count) {
            if (readPos >= filled) {
                if (refillBuffer () == -1)
                    break;
            }

            long available;
            long limit;
            if (Integer.parseInt ("0") != 0) {
                available = 0L;
                limit = 0L;
            }
            else {
                available = filled - readPos;
                limit = count;
            }
            // For example, with 300 bytes buffered, count 1000 and transferred 800, this step
            // moves 200.
            int transferCount = (int) Math.min (available, limit - transferred);

            // copyChunk must run before readPos advances, because SliceSink reads from the current
            // readPos. The value transferred is the chunk's offset within the caller's request.
            if (sink != null)
                sink.copyChunk ((int) transferred, transferCount);

            readPos += transferCount;
            transferred += transferCount;
        }

        return transferred;
    }

    private static InputStream wrapBuffered (InputStream stream) {
        // readHeader needs mark and reset to peek at the header without consuming it.
        if (! stream.markSupported ()) return new BufferedInputStream (stream);

        return stream;
    }

    /**
     * Create a {@link DecryptingInputStream} instance for a given source if
     * the header appears to indicate the stream is encrypted. If not, returns
     * back the source stream, buffered if it does not support marks.
     */
    public static InputStream open (InputStream source, String key, String iv) throws DecryptionException, IOException {
        InputStream buffered = wrapBuffered (source);
        StreamCipher cipher = createCipher (buffered, key, iv);
        if (cipher == null) return buffered;

        return new DecryptingInputStream (buffered, cipher);
    }

    /**
     * Returns the live output array, which mark may replace, so SliceSink never copies from a
     * stale one.
     */
    public static byte[] getOutBuffer (DecryptingInputStream obj) {
        return obj.outBuffer;
    }

    public static int getReadPos (DecryptingInputStream obj) {
        return obj.readPos;
    }

    /**
     * Returns null when the header does not check out or b$ParseException occurs. Throws
     * DecryptionException when the header is valid but the key, iv, block size or skip is
     * unusable. On success the source sits past the header plus 16 more bytes.
     */
    private static StreamCipher createCipher (InputStream source, String key, String iv) throws DecryptionException, IOException {
        try {
            Header header = readHeader (source);
            if (header == null) return null;

            // An encrypted stream without both key and iv is an error, not a fall-back to plain
            // data.
            if (key == null || iv == null) {
                String msg;
                int check = StringDecoder.randomKey ();
                if (check * 4 % check != 0) {
                    int inner = StringDecoder.randomKey ();
                    msg = IntKeyedStringDecoder.decodeString (95, StringDecoder.decodeString (inner * 3 % inner == 0 ? "" : StringDecoder.decodeString ("", 115), 4));
                }
                else {
                    int inner = StringDecoder.randomKey ();
                    msg = StringDecoder.decodeString (inner * 4 % inner == 0 ? "" : StringDecoder.decodeString ("", 5), 296);
                }
                throw new DecryptionException (StringDecoder.decodeString (msg, 17));
            }

            StreamCipher cipher = new StreamCipher (key, iv);
            int expectedHashSize = cipher.blockSize ();
            int skipCount = 1;
            // Only a 16-byte block size is accepted. The error message is formatted with 16 and
            // the actual size.
            if (16 != expectedHashSize) {
                String msg;
                int check = StringDecoder.randomKey ();
                if (check * 3 % check == 0) {
                    int inner = StringDecoder.randomKey ();
                    msg = StringDecoder.decodeString (inner * 3 % inner != 0 ? StringDecoder.decodeString ("", 15) : "", 250);
                }
                else {
                    int inner = StringDecoder.randomKey ();
                    msg = IntKeyedStringDecoder.decodeString (22, StringDecoder.decodeString (inner * 3 % inner == 0 ? "" : StringDecoder.decodeString ("", 125), 51));
                }

                throw new DecryptionException (String.format (StringDecoder.decodeString (msg, 1845), Integer.valueOf (16), Integer.valueOf (expectedHashSize)));
            }

            long skipped;
            if (Integer.parseInt ("0") != 0) skipped = 0L;
            else {
                // header.offset is the filename length plus 4, so a 10-byte name gives 14 and a
                // skip of 30 bytes.
                skipCount = header.offset + 16;
                skipped = source.skip (skipCount);
            }

            // InputStream.skip may skip fewer bytes than asked. Any shortfall is reported with the
            // requested count appended.
            if (skipped != skipCount) {
                String msg;
                int check = StringDecoder.randomKey ();
                if (check * 4 % check == 0) {
                    int inner = StringDecoder.randomKey ();
                    msg = StringDecoder.decodeString (inner * 5 % inner == 0 ? "" : StringDecoder.decodeString ("", 80), 138);
                }
                else {
                    int inner = StringDecoder.randomKey ();
                    msg = StringDecoder.decodeString (StringDecoder.decodeString (inner * 5 % inner != 0 ? StringDecoder.decodeString ("", 114) : "", 148), 17);
                }

                throw new DecryptionException (StringDecoder.decodeString (msg, -71) + skipCount + "");
            }

            cipher.init (header.data, header.offset);
            return cipher;
        }
        catch (b$ParseException ignore) {
            return null;
        }
    }

    /** Peeks at the 37-byte header without consuming it; returns null if it does not check out. */
    private static Header readHeader (InputStream source) throws IOException {
        byte[] header;
        if (Integer.parseInt ("0") != 0) header = null;
        else {
            header = new byte[37];
            // A read limit of twice the header length keeps the mark valid across the 37-byte
            // read.
            source.mark (header.length * 2);
        }

        int read = source.read (header);
        // The reset comes before any check, so the source is left unconsumed whether or not the
        // header is accepted.
        source.reset ();
        if (read < header.length) return null;

        // The filename length at offset 16 must be at most 16. It also sets where the hashed range
        // and header.offset begin.
        int filenameLength = StreamCipher.readLength (header, 16);
        if (filenameLength > 16) return null;

        int expectedHash = StreamCipher.readHash (header, 0);
        int realHash = StreamCipher.computeHash (header, 4, filenameLength, header, filenameLength + 4, 16);
        // A hash mismatch means the stream is treated as plain data, not as an error.
        if (expectedHash != realHash) return null;

        return new Header (header, filenameLength + 4);
    }

    @Override
    public synchronized  int available () {
        try {
            return filled - readPos;
        }
        catch (b$ParseException ignore) { return 0; }
    }

    @Override
    public void close () throws IOException {
        if (Integer.parseInt ("0") == 0) {
            closed = true;
            filled = 0;
        }
        readPos = 0;
        markSet = false;
        source.close ();
    }

    @Override
    public synchronized void mark (int limit) {
        if (closed) return;

        // A negative limit counts as 0.
        if (limit < 0) limit = 0;

        int start = 1;
        if (Integer.parseInt ("0") != 0) limit = 1;
        else {
            markSet = true;
            start = readPos;
        }

        // Adds 4096 so a whole chunk plus the spare block can be decrypted after the marked bytes
        // before refillBuffer has to drop them.
        limit += 4096;
        // For example, readPos 100, filled 600 and mark(1000) give a limit of 5096. A new
        // 5112-byte array receives the 500 unread bytes, and filled becomes 500.
        if (limit + 16 > outBuffer.length) {
            byte[] newOut = new byte[limit + 16];
            System.arraycopy (outBuffer, start, newOut, 0, filled - readPos);
            outBuffer = newOut;
        }
        else {
            System.arraycopy (outBuffer, start, outBuffer, 0, filled - readPos);
        }

        if (Integer.parseInt ("0") == 0) {
            writePos = 0;
            readPos = 0;
        }
        // Subtracting the old readPos leaves filled equal to the number of unread bytes now at the
        // front.
        filled -= start;
    }

    @Override
    public boolean markSupported () { return true; }

    @Override
    public synchronized int read () throws IOException {
        // Refills when drained. A DecryptionException is rethrown as an IOException with it as the
        // cause.
        if (readPos >= filled) {
            try {
                if (refillBuffer () == -1) return -1;
            }
            catch (DecryptionException decEx) {
                String msg;
                int check = StringDecoder.randomKey ();
                if (check * 2 % check == 0) {
                    int inner = IntKeyedStringDecoder.randomKey ();
                    msg = IntKeyedStringDecoder.decodeString (893, inner * 2 % inner == 0 ? "" : StringDecoder.decodeString ("", 19));
                }
                else {
                    int inner = IntKeyedStringDecoder.randomKey ();
                    msg = IntKeyedStringDecoder.decodeString (43, IntKeyedStringDecoder.decodeString (2695, inner * 2 % inner == 0 ? "" : StringDecoder.decodeString ("", 43)));
                }

                throw (IOException) new IOException (StringDecoder.decodeString (msg, 1767)).initCause (decEx);
            }
        }

        DecryptingInputStream self;
        byte[] buffer;
        int pos;
        if (Integer.parseInt ("0") != 0) {
            self = null;
            buffer = null;
            pos = 1;
        }
        else {
            buffer = outBuffer;
            pos = readPos;
            self = this;
        }
        self.readPos = pos + 1;
        // Masking to 0..255 keeps byte values apart from the -1 end marker.
        return buffer[pos] & 0xFF;
    }

    @Override
    public synchronized int read (byte[] b, int off, int len) throws IOException {
        // The OR is negative when off or len is negative, when off+len overflows, or when the
        // range runs past the end of b.
        if (((Integer.parseInt ("0") != 0 ? off : off | len | off + len) | b.length - (off + len)) < 0) throw new IndexOutOfBoundsException ();
        else if (len == 0) return 0;

        try {
            RangeSink sink;
            long requested;
            if (Integer.parseInt ("0") != 0) {
                sink = null;
                requested = 0L;
            }
            else {
                requested = len;
                sink = new SliceSink (b, off);
            }
            long n = transfer (requested, sink);
            // Since len is non-zero here, a zero-byte transfer means end of stream.
            return (n == 0) ? -1 : (int) n;
        }
        catch (DecryptionException e) {
            String msg;
            int check = StringDecoder.randomKey ();
            if (check * 3 % check != 0) {
                int inner = StringDecoder.randomKey ();
                msg = IntKeyedStringDecoder.decodeString (33, StringDecoder.decodeString (inner * 4 % inner == 0 ? "" : StringDecoder.decodeString ("", 107), 302));
            }
            else {
                int inner = StringDecoder.randomKey ();
                msg = StringDecoder.decodeString (inner * 2 % inner != 0 ? StringDecoder.decodeString ("", 58) : "", -15);
            }

            throw (IOException) new IOException (StringDecoder.decodeString (msg, 4)).initCause (e);
        }
    }

    @Override
    public synchronized  void reset () throws IOException {
        if (closed) {
            String msg;
            int check = StringDecoder.randomKey ();
            if (check * 2 % check == 0) {
                int inner = StringDecoder.randomKey ();
                msg = StringDecoder.decodeString (inner * 4 % inner == 0 ? "" : StringDecoder.decodeString ("", 69), 2809);
            }
            else {
                int inner = StringDecoder.randomKey ();
                msg = StringDecoder.decodeString (StringDecoder.decodeString (inner * 4 % inner == 0 ? "" : StringDecoder.decodeString ("", 79), 196), 101);
            }

            throw new IOException (StringDecoder.decodeString (msg, 99));
        }

        if (! markSet) {
            String msg;
            int check = StringDecoder.randomKey ();
            if (check * 4 % check != 0) {
                int inner = StringDecoder.randomKey ();
                msg = StringDecoder.decodeString (StringDecoder.decodeString (inner * 3 % inner == 0 ? "" : StringDecoder.decodeString ("", 29), 280), 117);
            }
            else {
                int inner = StringDecoder.randomKey ();
                msg = StringDecoder.decodeString (inner * 2 % inner == 0 ? "" : StringDecoder.decodeString ("", 59), 136);
            }

            throw new IOException (StringDecoder.decodeString (msg, 27));
        }

        // mark moved the marked byte to index 0, so rewinding only resets readPos. The mark stays
        // set for repeated resets.
        readPos = 0;
    }

    @Override
    public synchronized long skip (long count) throws IOException {
        // A non-positive count skips nothing and leaves the source untouched.
        if (count <= 0L) return 0L;

        try {
            // Skipped bytes are still read and decrypted; the null sink just drops them.
            return transfer (count, null);
        }
        catch (DecryptionException e) {
            String msg;
            int check = IntKeyedStringDecoder.randomKey ();
            if (check * 5 % check != 0) {
                int inner = StringDecoder.randomKey ();
                msg = StringDecoder.decodeString (StringDecoder.decodeString (inner * 4 % inner != 0 ? StringDecoder.decodeString ("", 47) : "", 198), 91);
            }
            else {
                int inner = StringDecoder.randomKey ();
                msg = StringDecoder.decodeString (inner * 3 % inner != 0 ? IntKeyedStringDecoder.decodeString (34, "") : "", 120);
            }

            throw (IOException) new IOException (IntKeyedStringDecoder.decodeString (793, msg)).initCause (e);
        }
    }

    /**
     * Result of an accepted readHeader: the 37 header bytes and the offset (filename length plus
     * 4) that createCipher uses for the skip and for init.
     */
    private static class Header {
        public byte[] data;
        public int    offset;

        public Header (byte[] data, int offset) {
            this.data = data;
            this.offset = offset;
        }
    }

    /**
     * Receives each chunk that transfer moves. sourcePos is the chunk's offset within the request,
     * and the bytes start at outBuffer[readPos] at call time.
     */
    interface RangeSink {
        void copyChunk (int sourcePos, int copyLen);
    }

    /**
     * Copies chunks into the caller's array for read(byte[], int, int), placing each at offset
     * plus its position in the request.
     */
    private class SliceSink implements RangeSink {
        private final byte[] target;
        private final int offset;

        SliceSink (byte[] target, int offset) {
            this.target = target;
            this.offset = offset;
        }

        @Override
        public void copyChunk (int sourcePos, int copyLen) {
            System.arraycopy (getOutBuffer (DecryptingInputStream.this), getReadPos (DecryptingInputStream.this), target, offset + sourcePos, copyLen);
        }
    }
}
