package app.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

/**
 * Reads metadata and image {@link Bitmap} data from a resource.
 */
public interface ImageReader {
    /**
     * Every method takes its input from the reader's own source, never from a stream the caller
     * still holds.
     */
    int getOrientation() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options);

    ImageHeaderParser.ImageType getImageType() throws IOException;

    void close();

    /**
     * Reads through the wrapper g5.k_2 built in the constructor; every call takes its stream from
     * reader.a() rather than the raw stream passed in.
     */
    final class StreamImageReader implements ImageReader {

        public final j5.b_2 arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final g5.k_2 reader;

        public StreamImageReader(InputStream stream, List<ImageHeaderParser> parsers, j5.b_2 arrayPool) {
            // Null checks run before anything is stored, so a missing argument fails at
            // construction instead of on the first read.
            Objects.requireNonNull(arrayPool, "Argument must not be null");
            this.arrayPool = arrayPool;
            Objects.requireNonNull(parsers, "Argument must not be null");
            this.parsers = parsers;
            reader = new g5.k_2(stream, arrayPool);
        }

        @Override
        public int getOrientation() throws IOException {
            return v1.a_2.C(parsers, reader.a(), arrayPool);
        }

        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) {
            return BitmapFactory.decodeStream(reader.a(), null, options);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return v1.a_2.F(parsers, reader.a(), arrayPool);
        }

        @Override
        public void close() {
            // Sets n to the length of l while holding the buffer's monitor, so the write is
            // ordered with any other code synchronized on the same buffer.
            p5.w_2 buffer = reader.a;
            synchronized (buffer) {
                buffer.n = buffer.l.length;
            }
        }
    }

    /**
     * Backed by a file descriptor; getOrientation and getImageType each wrap the rewinder in a new
     * object per call.
     */
    final class ParcelImageReader implements ImageReader {

        public final j5.b_2 arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final ParcelFileDescriptorRewinder rewinder;

        public ParcelImageReader(ParcelFileDescriptor parcelFileDescriptor,
                                        List<ImageHeaderParser> parsers, j5.b_2 arrayPool) {
            Objects.requireNonNull(arrayPool, "Argument must not be null");
            this.arrayPool = arrayPool;
            Objects.requireNonNull(parsers, "Argument must not be null");
            this.parsers = parsers;
            rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        @Override
        public int getOrientation() throws IOException {
            return v1.a_2.D(parsers, new f5.h_2(rewinder, arrayPool));
        }

        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) {
            // Decodes straight from the descriptor returned by rewinder.a(), with no stream
            // wrapper or pooled buffer.
            return BitmapFactory.decodeFileDescriptor(rewinder.a().getFileDescriptor(), null, options);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return v1.a_2.G(parsers, new f5.g_2(rewinder, arrayPool));
        }

        /**
         * The descriptor passed in is never closed by this reader.
         */
        @Override
        public void close() {
            // Do nothing.
        }
    }
}
