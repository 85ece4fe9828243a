package com.torverex.player.miracast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.google.android.exoplayer2.Player;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.torverex.player.miracast.activity.videocall.*;

import app.ads.AdsUtility;
import crypto.Keys;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/** The video call screens; connecting runs with the test's own key and address on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    /**
     * 16 bytes, the length an AES-128 key needs; the connecting test encrypts the streams address
     * with it.
     */
    static final byte[] TEST_KEY = "videocall-test-k".getBytes();
    static final String CAMERA = Manifest.permission.CAMERA, STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    static final String RECONNECT = VideoCallReconnectActivity.class.getName();
    HttpServer server;
    /**
     * Filled in setUp once the port is known; it is served as the /streams body and compared with
     * the list the screen parsed.
     */
    List<String> streams = new ArrayList<>();
    /**
     * Read when JUnit creates the test object for each test, before any test changes the key, so
     * tearDown can restore it.
     */
    byte[] placeholderKey = Keys.aesKey;

    @Before
    public void setUp() throws IOException {
        TestSupport.resetAppState();
        // Port 0 lets the system choose a free port, which url reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The 44 paths v0 to v43 are all served by the /v context, because HttpServer matches
        // contexts by path prefix.
        for (int i = 0; i < 44; i++) {
            streams.add(url("v" + i));
        }
        // Builds the JSON array by joining the URLs with quote-comma-quote; these URLs contain no
        // quotes, so nothing needs escaping.
        server.createContext("/streams", ex -> send(ex, ("[\"" + String.join("\",\"", streams) + "\"]").getBytes()));
        // Each stream: a WAV header (PCM, 8 kHz, 16-bit mono) and 0.1 s of silence.
        byte[] wav = Arrays.copyOf(HexFormat.of().parseHex("524946466406000057415645666d74201000000001000100401f0000803e000002001000"
                + "6461746140060000"), 44 + 1600);
        // wav is the 44-byte header padded with zeros to 1644 bytes; at 8000 samples of 2 bytes
        // per second, the 1600 zero bytes last 0.1 s.
        server.createContext("/v", ex -> send(ex, wav));
        server.start();
    }

    @After
    public void tearDown() {
        Keys.aesKey = placeholderKey;
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    static void send(HttpExchange ex, byte[] body) throws IOException {
        // The length is given up front, so the body goes out with a fixed Content-Length rather
        // than chunked; each body here is non-empty.
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    static void advance(long millis) {
        // Runs the main-looper tasks that fall due within the given span while moving the
        // scheduler clock forward by that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String nextScreen(Activity activity) {
        // Waits up to 10 s for the activity to start something, for screens that start the next
        // one only after an asynchronous step.
        return TestSupport.nextStarted(activity).getComponent().getClassName();
    }

    static int color(ImageView view) {
        // Reads the fill colour of the drawable's current state, so the value follows the view's
        // selected state.
        return ((GradientDrawable) view.getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void nameScreenRefusesEmptyNameElseOpensGenderBehindAnAd() {
        // One network in displayAdsOrder with one interstitial id makes Next show an interstitial
        // before the gender screen.
        AdsUtility.adConfig.displayAdsOrder.add("Admob");
        AdsUtility.adConfig.adMob.interstitialAd.add("test-interstitial");
        VideoCallNameActivity name = Robolectric.buildActivity(VideoCallNameActivity.class).setup().get();
        name.findViewById(R.id.iv_next).performClick();
        assertEquals("Enter Your Name", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.edt_name)).setText("Ann");
        advance(1500);
        name.findViewById(R.id.iv_next).performClick();
        assertNull(shadowOf(name).getNextStartedActivity()); // not before the ad has closed
        // nextStarted waits until the ad has closed, after which the gender screen is started.
        assertEquals(VideoCallGenderActivity.class.getName(), nextScreen(name));
    }

    @Test
    public void genderScreenSelectsOneVisiblyAndStartsConnecting() {
        VideoCallGenderActivity gender = Robolectric.buildActivity(VideoCallGenderActivity.class).setup().get();
        ImageView male = gender.findViewById(R.id.ivMale), female = gender.findViewById(R.id.ivFeMale);
        // The unselected colour is taken before any tap, so each later tap can be compared against
        // it.
        int unselected = color(male);
        male.performClick();
        assertTrue(male.isSelected() && !female.isSelected());
        assertNotEquals(unselected, color(male));
        // Selecting female clears male, and male's colour returns to the unselected one.
        female.performClick();
        assertTrue(female.isSelected() && !male.isSelected());
        assertEquals(unselected, color(male));
        gender.findViewById(R.id.ivStartVideoCall).performClick();
        assertEquals(VideoCallConnectingActivity.class.getName(), nextScreen(gender));
    }

    /** The connecting screen, with hex (if given) in place of its encrypted address. */
    static VideoCallConnectingActivity connect(String hex) {
        // encryptedHex is set on the activity before setup creates it, so onCreate reads the
        // test's value; null keeps the screen's own value.
        var controller = Robolectric.buildActivity(VideoCallConnectingActivity.class);
        if (hex != null) {
            controller.get().encryptedHex = hex;
        }
        return controller.setup().get();
    }

    @Test
    public void connectingAsksPermissionsFetchesStreamsCountsDownAndOpensCall() throws Exception {
        // The screen decrypts with this key, and the URL is encrypted with the same key and the
        // same default "AES" transformation, so both sides use the same mode and padding.
        Keys.aesKey = TEST_KEY;
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(TEST_KEY, "AES"));
        VideoCallConnectingActivity connecting = connect(HexFormat.of().formatHex(cipher.doFinal(url("streams").getBytes())));
        ShadowActivity.PermissionsRequest request = shadowOf(connecting).getLastRequestedPermission();
        // Code 4 is the only code onRequestPermissionsResult acts on, as the permission test
        // shows.
        assertEquals(4, request.requestCode);
        assertArrayEquals(new String[] {STORAGE, CAMERA}, request.requestedPermissions);
        // Pops the permission request intent, so later reads see only screens that the flow
        // starts.
        shadowOf(connecting).getNextStartedActivity(); // the permission request
        // The fetch completes asynchronously, so waitFor idles the looper until isLoaded becomes
        // true.
        TestSupport.waitFor("the stream list", () -> connecting.isLoaded);
        assertEquals(streams, connecting.videoUrls);
        // Whole seconds left, from just under 8 s.
        assertEquals("07", connecting.timerText.getText().toString());
        // Eight seconds later the timer reads 00 and no call has started yet; one more second
        // starts the call.
        advance(8000);
        assertEquals("00", connecting.timerText.getText().toString());
        assertNull(shadowOf(connecting).getNextStartedActivity());
        advance(1000);
        Intent call = shadowOf(connecting).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        // The call receives one URL from the fetched list under the "Random" extra.
        assertTrue(streams.contains(call.getStringExtra("Random")));
        assertTrue(connecting.isFinishing());
    }

    @Test
    public void placeholderKeyEndsOnTheErrorPathWithoutACall() {
        // Without a replaced hex, the screen decrypts its own address with the unchanged
        // Keys.aesKey; it shows "Connection failed" and, even 10 s later, has neither loaded nor
        // started a call.
        VideoCallConnectingActivity connecting = connect(null);
        shadowOf(connecting).getNextStartedActivity(); // the permission request
        TestSupport.waitFor("the error toast", () -> ShadowToast.showedToast("Connection failed"));
        advance(10_000);
        assertFalse(connecting.isLoaded);
        assertNull(shadowOf(connecting).getNextStartedActivity());
    }

    @Test
    public void permissionResultToastsOnlyForCode4WithBothStillDenied() {
        String toast = "Go to settings and enable permissions";
        int denied = PackageManager.PERMISSION_DENIED;
        VideoCallConnectingActivity connecting = connect(null);
        // Code 5 shows nothing, even with both permissions denied.
        connecting.onRequestPermissionsResult(5, new String[] {CAMERA, STORAGE}, new int[] {denied, denied});
        assertFalse(ShadowToast.showedToast(toast));
        connecting.onRequestPermissionsResult(4, new String[] {CAMERA, STORAGE}, new int[] {denied, denied});
        assertTrue(ShadowToast.showedToast(toast));
        ShadowToast.reset();
        // With camera granted, a code 4 result that lists only storage as denied shows no toast,
        // so the toast needs both camera and storage to be denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        connecting.onRequestPermissionsResult(4, new String[] {STORAGE}, new int[] {denied});
        assertFalse(ShadowToast.showedToast(toast));
    }

    /** The call screen on stream 3, with the front camera (id 1) it opens beside a back one (id 0). */
    VideoCallActivity call() {
        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        camera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        return callScreen().setup().get();
    }

    static void camera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    ActivityController<VideoCallActivity> callScreen() {
        // Stream 3 is passed under "Random", the same extra the connecting screen fills.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCallActivity.class).putExtra("Random", streams.get(3));
        return Robolectric.buildActivity(VideoCallActivity.class, intent);
    }

    @Test
    public void callOnASingleCameraDeviceOpensThatCameraAgainOnResume() {
        // With only a front camera, at id 0, the first open and the reopen after pause and resume
        // both use id 0.
        camera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        ActivityController<VideoCallActivity> call = callScreen().setup();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        call.pause().resume();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void callPlaysTheStreamWithPreviewSizedFromScreenWidthAndEndsOnReconnect() {
        VideoCallActivity call = call();
        assertSame(call.player, call.playerView.getPlayer());
        assertTrue(call.player.getPlayWhenReady());
        assertEquals(streams.get(3), call.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertSame(call.cameraPreview, call.previewContainer.getChildAt(0));
        // 30% of 1080 px is 324 wide, 2:3 gives 486 high.
        assertEquals(324, call.previewContainer.getLayoutParams().width);
        assertEquals(486, call.previewContainer.getLayoutParams().height);
        // Each check moves looper time on by 100 ms so the 0.1 s clip can play out; peek leaves
        // the started intent in place for nextScreen.
        TestSupport.waitFor("the end of the stream", () -> {
            advance(100);
            return shadowOf(call).peekNextStartedActivity() != null;
        });
        assertEquals(Player.STATE_ENDED, call.player.getPlaybackState());
        assertEquals(RECONNECT, nextScreen(call));
        assertTrue(call.isFinishing());
    }

    @Test
    public void muteTogglesItsIconAndSpeakerSilencesThenRestoresVolume() {
        VideoCallActivity call = call();
        call.unmuteButton.performClick();
        // getCreatedFromResId tells which drawable resource the button shows now, and each tap
        // switches it.
        assertEquals(R.drawable.sax_mute, shadowOf(call.unmuteButton.getDrawable()).getCreatedFromResId());
        call.unmuteButton.performClick();
        assertEquals(R.drawable.sax_unmute, shadowOf(call.unmuteButton.getDrawable()).getCreatedFromResId());
        // A volume other than 1 shows that the second speaker tap restores the earlier value
        // rather than a fixed one.
        call.player.setVolume(0.6f);
        call.speakerButton.performClick();
        assertEquals(0f, call.player.getVolume(), 0f);
        call.speakerButton.performClick();
        assertEquals(0.6f, call.player.getVolume(), 0f);
    }

    @Test
    public void previewHidesAndShowsAndDisconnectOpensReconnect() {
        VideoCallActivity call = call();
        // showVideoButton removes the preview and brings up hideVideoButton; hideVideoButton puts
        // the same preview view back.
        call.showVideoButton.performClick();
        assertEquals(0, call.previewContainer.getChildCount());
        assertEquals(View.VISIBLE, call.hideVideoButton.getVisibility());
        call.hideVideoButton.performClick();
        assertSame(call.cameraPreview, call.previewContainer.getChildAt(0));
        assertEquals(View.VISIBLE, call.showVideoButton.getVisibility());
        call.disconnectButton.performClick();
        assertFalse(call.player.getPlayWhenReady());
        assertEquals(RECONNECT, nextScreen(call));
    }

    @Test
    public void backStopsTheCallAndOpensReconnect() {
        VideoCallActivity call = call();
        call.onBackPressed();
        // Back leaves the player idle, that is stopped, before the reconnect screen opens.
        assertEquals(Player.STATE_IDLE, call.player.getPlaybackState());
        assertEquals(RECONNECT, nextScreen(call));
    }

    @Test
    public void reconnectScreenConnectsAgainOrGoesBack() {
        VideoCallReconnectActivity reconnect = Robolectric.buildActivity(VideoCallReconnectActivity.class).setup().get();
        reconnect.reconnectButton.performClick();
        assertEquals(VideoCallConnectingActivity.class.getName(), nextScreen(reconnect));
        // A fresh reconnect screen is built, because the first one has already started the
        // connecting screen.
        reconnect = Robolectric.buildActivity(VideoCallReconnectActivity.class).setup().get();
        reconnect.goBackButton.performClick();
        assertTrue(reconnect.isFinishing());
    }
}
