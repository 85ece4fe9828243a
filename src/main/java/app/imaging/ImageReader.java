package app.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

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

    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;

    void close();

    /**
     * Reads through the InputStreamRewinder built in the constructor; every call takes its stream
     * from reader.rewindAndGet() rather than the raw stream passed in.
     */
    final class StreamImageReader implements ImageReader {

        public final ArrayPool arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final InputStreamRewinder reader;

        public StreamImageReader(InputStream stream, List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
            // Null checks run before anything is stored, so a missing argument fails at
            // construction instead of on the first read.
            Objects.requireNonNull(arrayPool, "Argument must not be null");
            this.arrayPool = arrayPool;
            Objects.requireNonNull(parsers, "Argument must not be null");
            this.parsers = parsers;
            reader = new InputStreamRewinder(stream, arrayPool);
        }

        @Override
        public int getOrientation() throws IOException {
            return ImageHeaderParserUtils.getOrientation(parsers, reader.rewindAndGet(), arrayPool);
        }

        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            return BitmapFactory.decodeStream(reader.rewindAndGet(), null, options);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(parsers, reader.rewindAndGet(), arrayPool);
        }

        @Override
        public void close() {
            // Sets the buffer's mark limit to its length while holding the buffer's monitor, so the
            // write is ordered with any other code synchronized on the same buffer.
            reader.fixMarkLimits();
        }
    }

    /**
     * Backed by a file descriptor; getOrientation and getImageType each wrap the rewinder in a new
     * object per call.
     */
    final class ParcelImageReader implements ImageReader {

        public final ArrayPool arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final ParcelFileDescriptorRewinder rewinder;

        public ParcelImageReader(ParcelFileDescriptor parcelFileDescriptor,
                                        List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
            Objects.requireNonNull(arrayPool, "Argument must not be null");
            this.arrayPool = arrayPool;
            Objects.requireNonNull(parsers, "Argument must not be null");
            this.parsers = parsers;
            rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        @Override
        public int getOrientation() throws IOException {
            return ImageHeaderParserUtils.getOrientation(parsers, rewinder, arrayPool);
        }

        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            // Decodes straight from the descriptor returned by rewinder.rewindAndGet(), with no
            // stream wrapper or pooled buffer.
            return BitmapFactory.decodeFileDescriptor(rewinder.rewindAndGet().getFileDescriptor(), null, options);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(parsers, rewinder, arrayPool);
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
