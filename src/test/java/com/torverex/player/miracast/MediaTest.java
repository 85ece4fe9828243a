/*
 * Robolectric tests of video folders, the video player, the stereopticon screens, the image grid
 * and both ImageReader kinds. MediaStore queries are answered by the nested Media provider, which
 * store registers under MediaStore.AUTHORITY with a fixed cursor per content URI. videos and row
 * build video rows in a fixed eight-column order. Tests build a screen, lay out its RecyclerView
 * through shown to read row texts, click rows, follow the started intents with opened, and then
 * check the state of the player and the views.
 */
package com.torverex.player.miracast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.torverex.player.miracast.activity.ActivityStereopticon;
import com.torverex.player.miracast.activity.StereopticonVideoListActivity;
import com.torverex.player.miracast.activity.images.Images_Activity;
import com.torverex.player.miracast.activity.video.ActivityVideoFolder;
import com.torverex.player.miracast.activity.video.ActivityVideoList;
import com.torverex.player.miracast.activity.video.player.VideoPlayerActivity;

import app.imaging.ImageReader;

import media.VideoAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Video and image screens on MediaStore rows and files the test makes; ImageReader. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The test's MediaStore, as Robolectric's own needs SQLite. */
    public static class Media extends ContentProvider {
        /**
         * One cursor per content URI. query ignores projection, selection and sort order, so
         * screens get the rows exactly as stored and in the order stored; a URI with no entry
         * yields null.
         */
        final Map<Uri, Cursor> tables = new HashMap<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return tables.get(uri); }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        TestSupport.resetAppState();
    }

    static void store(Uri uri, Object[][] rows, String... columns) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(List.of(columns));
        cursor.setResults(rows);
        // Registering the provider under the MediaStore authority sends the screens' MediaStore
        // queries to it.
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY).get().tables.put(uri, cursor);
    }

    static void videos(Object[]... rows) {
        // The column order matches row(): path, bucket name, bucket id, title, date_added, id,
        // duration and resolution.
        store(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, rows, "_data", "bucket_display_name", "bucket_id", "title", "date_added", "_id", "duration", "resolution");
    }

    /** A video row: path, bucket name, bucket id, title, date_added (s) where it matters. */
    static Object[] row(Object... values) {
        // Pads with nulls up to eight values, so a row gives only the leading columns it needs;
        // row("/v/one.mp4") has a null bucket and title.
        return Arrays.copyOf(values, 8);
    }

    File image(String name) throws Exception {
        File file = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40 by 30 JPEG at quality 90, which Glide and the readers can decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = TestSupport.nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the target screen from the started intent itself, so the intent's extras reach
        // it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Texts of the list's rows. */
    static List<String> shown(RecyclerView list) {
        TestSupport.waitFor("the list", () -> list.getAdapter() != null);
        // A 1080 px square exact layout makes the list create child views for its rows.
        int size = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 1080, 1080);
        return TestSupport.texts(list);
    }

    @Test
    public void folderOpensItsVideosAndAVideoPlaysWithWorkingButtons() throws Exception {
        String clip = tmp.newFile("clip.mp4").getPath();
        // Bucket 1 holds clip and c, and bucket 2 holds b, giving Camera (2) and Movies (1). Only
        // clip exists on disk, but the missing paths still appear as rows.
        videos(row(clip, "Camera", 1, "clip"), row("/none/b", "Movies", 2, "b"), row("/none/c", "Camera", 1, "c"));
        ActivityVideoFolder folders = Robolectric.buildActivity(ActivityVideoFolder.class).setup().get();
        assertEquals(List.of("Camera (2)", "Movies (1)"), shown(folders.folderRecycler));
        folders.folderRecycler.getChildAt(0).performClick();
        ActivityVideoList list = opened(folders, ActivityVideoList.class);
        assertEquals(List.of("clip", "c"), shown(list.videoRecycler));
        list.videoRecycler.getChildAt(0).performClick();
        VideoPlayerActivity player = opened(list, VideoPlayerActivity.class);
        assertEquals(clip, player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.player.getPlayWhenReady());
        String seen = "";
        // After each click, the loop appends the resize mode, the volume and the requested
        // orientation, so there is one entry per click in the listed order.
        for (View button : new View[]{player.resizeButton, player.resizeButton, player.volumeButton, player.volumeButton,
                player.orientationButton, player.orientationButton, player.backButton}) {
            button.performClick();
            seen += player.playerView.getResizeMode() + " " + player.player.getVolume() + " " + player.getRequestedOrientation() + ", ";
        }
        // Resize 4 is zoom, 0 fit; orientation 1 is portrait, 0 landscape (where back only turns to portrait).
        assertEquals("4 1.0 -1, 0 1.0 -1, 0 0.0 -1, 0 1.0 -1, 0 1.0 1, 0 1.0 0, 0 1.0 1, ", seen);
        // The earlier back press came in landscape and only rotated the screen; this one, in
        // portrait, finishes the player.
        assertFalse(player.isFinishing());
        player.backButton.performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void foldersGroupByBucketIdWithSizeAndDayLabels() throws Exception {
        // 1536 B reads as 1.50 Kb and 1572864 B as 1.50 Mb; setLength gives the gb file 1610612736
        // B, 1.50 Gb, without the test writing those bytes.
        File kb = Files.write(tmp.newFile("kb").toPath(), new byte[1536]).toFile();
        File mb = Files.write(tmp.newFile("mb").toPath(), new byte[1572864]).toFile();
        File gb = tmp.newFile("gb");
        try (RandomAccessFile sparse = new RandomAccessFile(gb, "rw")) {
            sparse.setLength(1610612736L);
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Only mb is dated yesterday through its modified time; the other real files stay at
        // today.
        assertTrue(mb.setLastModified(yesterday.getTimeInMillis()));
        // Same name in another bucket is another folder; a missing file dates from date_added (s).
        videos(row(kb.getPath(), "Camera", 1, "kb"), row(mb.getPath(), "Camera", 2, "mb"), row(gb.getPath(), "Camera", 1, "gb"),
                row("/none/old", null, 3, "old", 1699956000L));
        ActivityVideoFolder screen = Robolectric.buildActivity(ActivityVideoFolder.class).setup().get();
        // Buckets 1 and 2 share the name Camera yet stay separate folders, and the null bucket
        // name shows as Unknow Folder.
        assertEquals(List.of("Camera (2)", "Camera (1)", "Unknow Folder (1)"), shown(screen.folderRecycler));
        assertEquals(List.of("kb 1.50 Kb Today", "gb 1.50 Gb Today", "mb 1.50 Mb Yesterday", "old 0.00 Kb 14/11/2023"),
                screen.folders.stream().flatMap(f -> f.videos.stream()).map(v -> v.title + " " + v.size + " " + v.dateLabel).toList());
    }

    @Test
    public void stereopticonListOpensAVideoInBothViewsWithThemeAndControls() {
        // Two rows with only paths; the list shows their file names.
        videos(row("/v/one.mp4"), row("/v/two.mp4"));
        StereopticonVideoListActivity list = Robolectric.buildActivity(StereopticonVideoListActivity.class).setup().get();
        assertEquals(List.of("one.mp4", "two.mp4"), shown(list.videoList));
        assertEquals(2, ((GridLayoutManager) list.videoList.getLayoutManager()).getSpanCount());
        list.videoList.getChildAt(1).performClick();
        // Theme 3 is saved before the next screen is built, and that screen shows img4 as its
        // background. Index 9 later shows img10, so index i maps to img(i+1).
        list.getSharedPreferences("App_Controller_New", 0).edit().putInt("theme_number", 3).commit();
        ActivityStereopticon screen = opened(list, ActivityStereopticon.class);
        assertEquals(R.drawable.img4, shadowOf(screen.ivScreen.getBackground()).getCreatedFromResId());
        // Resuming starts both views 100 ms later.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // vv_1 received the path of the second row, the one clicked.
        assertEquals("/v/two.mp4", shadowOf(screen.vv_1).getVideoURIString());
        assertTrue(screen.vv_1.isPlaying() && screen.vv_2.isPlaying());
        // ivPause toggles both views together: the first click pauses both and the second resumes
        // both.
        screen.ivPause.performClick();
        assertFalse(screen.vv_1.isPlaying() || screen.vv_2.isPlaying());
        screen.ivPause.performClick();
        assertTrue(screen.vv_1.isPlaying() && screen.vv_2.isPlaying());
        // Theme stepping stops at both ends.
        screen.ivPrevious.performClick();
        for (int i = 0; i < 10; i++) {
            screen.ivNext.performClick();
        }
        assertEquals(9, screen.currentIndex);
        assertEquals(R.drawable.img10, shadowOf(screen.ivScreen.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void stereopticonResumedWhilePausedKeepsTheFirstViewMutedAndStopsTickingOnDestroy() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityStereopticon.class).putExtra("video_path", "/v/one.mp4");
        ActivityController<ActivityStereopticon> controller = Robolectric.buildActivity(ActivityStereopticon.class, intent).setup();
        ActivityStereopticon screen = controller.get();
        // Lets the 100 ms delayed start run before the pause button is pressed.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        screen.ivPause.performClick();
        // A pause and resume of the lifecycle while the button has playback paused.
        controller.pause().resume();
        // Both views are reloaded; vv_1 stays the muted, looping one.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // A fresh MediaPlayer passed to vv_1's prepared listener shows what that listener sets:
        // left volume 0 and looping on.
        MediaPlayer player = new MediaPlayer();
        shadowOf(screen.vv_1).getOnPreparedListener().onPrepared(player);
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        assertTrue(player.isLooping());
        controller.pause().stop().destroy();
        // After destroy, two seconds of idling leave the cleared time text empty, so the
        // once-a-second update has stopped.
        screen.tvTime.setText("");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("", screen.tvTime.getText().toString());
    }

    @Test
    public void imagesScreenShowsTheDeviceImages() throws Exception {
        // Two image rows in stored order; the grid shows their file names in that same order.
        store(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new Object[][]{{image("new.jpg").getPath()}, {image("old.jpg").getPath()}}, "_data");
        Images_Activity screen = Robolectric.buildActivity(Images_Activity.class).setup().get();
        assertEquals(List.of("new.jpg", "old.jpg"), shown(screen.imageList));
        assertEquals(3, ((GridLayoutManager) screen.imageList.getLayoutManager()).getSpanCount());
        // Glide decodes the test's picture into the cell.
        ImageView thumb = ((VideoAdapter.VideoHolder) screen.imageList.findViewHolderForAdapterPosition(0)).thumb;
        TestSupport.waitFor("the picture", () -> thumb.getDrawable() instanceof BitmapDrawable);
        // Robolectric keeps how a bitmap came to be: here from the JPEG that image() wrote.
        assertTrue(shadowOf(((BitmapDrawable) thumb.getDrawable()).getBitmap()).getDescription().contains("compressed as JPEG"));
    }

    @Test
    public void bothImageReadersGiveTypeOrientationAndDecode() throws Exception {
        File file = image("photo.jpg");
        byte[] jpeg = Files.readAllBytes(file.toPath());
        // An EXIF segment with orientation 6 (turn 90 degrees) after the start marker.
        Files.write(file.toPath(), ByteBuffer.allocate(jpeg.length + 36).put(jpeg, 0, 2).put(new byte[]{(byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f',
                0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0}).put(jpeg, 2, jpeg.length - 2).array());
        // Both reader kinds use Glide's default header parser, and each reader gets its own array
        // pool.
        List<ImageHeaderParser> parsers = List.of(new DefaultImageHeaderParser());
        ImageReader stream = new ImageReader.StreamImageReader(new FileInputStream(file), parsers, new LruArrayPool());
        // On the JVM, closing a stream on a descriptor closes it: one parcel reader per call.
        ImageReader[] parcel = new ImageReader[3];
        for (int i = 0; i < 3; i++) {
            parcel[i] = new ImageReader.ParcelImageReader(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), parsers, new LruArrayPool());
        }
        // Each reader kind answers type, orientation and decode in turn; the stream reader serves
        // all three calls, while each parcel reader serves just one.
        for (ImageReader[] reader : new ImageReader[][]{{stream, stream, stream}, parcel}) {
            assertEquals(ImageHeaderParser.ImageType.JPEG, reader[0].getImageType());
            // 6 is the orientation written into the EXIF segment above.
            assertEquals(6, reader[1].getOrientation());
            // The decoded bitmap keeps the 40 px width that image() drew.
            assertEquals(40, reader[2].decodeBitmap(new BitmapFactory.Options()).getWidth());
        }
    }
}
