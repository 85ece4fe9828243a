/*
 * Shows an 8-second countdown, then opens VideoCallActivity with one entry of videoUrls chosen at
 * random. onCreate requests camera and storage permissions if they are missing, decrypts the
 * address held in encryptedHex, and queues a ConnectRequest whose listeners receive this activity.
 * When the countdown ends, the call opens one second later, but only if isLoaded is true and
 * isStarted is false at that point. Pressing back clears both flags, which cancels the open.
 */
package com.torverex.player.miracast.activity.videocall;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.AdsUtility;
import app.ads.BaseActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.torverex.player.miracast.R;
import com.torverex.player.miracast.adservice.service.SplashSingleInstance;

import crypto.Keys;

import java.io.File;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import videochat.ConnectErrorListener;
import videochat.ConnectRequest;
import videochat.ConnectResponseListener;

public class VideoCallConnectingActivity extends BaseActivity {

    /**
     * isStarted prevents a second start while the delayed open is pending; isLoaded must be true
     * for the call to open, and back resets both flags.
     */
    public Boolean isStarted = false, isLoaded = false;
    /**
     * Cleared in onCreate; the entry at selectedIndex is passed to the call screen as the stream
     * address.
     */
    public ArrayList<String> videoUrls = new ArrayList<>();
    public int selectedIndex, videoCount;
    public TextView timerText;
    public String response;
    /**
     * Hex text that decryptHex turns into the address used by the ConnectRequest.
     */
    public String encryptedHex = "BF600DAFE5CE5C8876A25FA6D93D1579068136D8C03439ECFF6310945DA2E2CE525279A7B7BF0C73B4716E668305FC56840D49F508D51004C0D258435C14E4424C89C0DD708CBD12344267E625AA2686";

    @Override
    public void onBackPressed() {
        // Both flags are cleared first, so a countdown that finishes during the ad cannot start
        // the call.
        isLoaded = isStarted = false;
        if (AdsUtility.adConfig.adOnBack) {
            showAdThen(new SplashSingleInstance.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    // Once the ad is closed, continues the back navigation through the activity's
                    // dispatcher.
                    getOnBackPressedDispatcher().onBackPressed();
                }
            });
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call_connecting);
        setupScreen();
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> missingPermissions = new ArrayList<>();
        // Requests only the permissions not yet granted, under request code 4, which
        // onRequestPermissionsResult matches. The screen carries on without waiting for the
        // answer.
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.CAMERA);
        }
        if (!missingPermissions.isEmpty()) {
            // Request for missingPermissions
            String[] permissions = new String[missingPermissions.size()];
            permissions = missingPermissions.toArray(permissions);
            ActivityCompat.requestPermissions(this, permissions, 4);
        }
        timerText = findViewById(R.id.timer_txt);
        videoUrls.clear();
        Request<String> request;
        // A queue with its own disk cache, kept in a "volley" folder under the app cache
        // directory, that sends HTTP through HttpURLConnection.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));

        // Stop any running dispatchers, then start the cache dispatcher and the network dispatchers
        requestQueue.start();

        String decrypted = decryptHex(encryptedHex);
        // Method 0 is GET in Volley; the request goes to the decrypted address, and both listeners
        // receive this activity.
        request = new ConnectRequest(this, 0, decrypted, new ConnectResponseListener(this), new ConnectErrorListener(this));
        requestQueue.add(request);
        // Runs for 8000 ms, with a tick every 1000 ms.
        new CountDownTimer(8000, 1000) {
            public void onTick(long millisUntilFinished) {
                // The remaining seconds are always a single digit here, so the leading 0 gives two
                // digits; for example, 7400 ms left shows 07.
                timerText.setText("0" + (millisUntilFinished / 1000));
            }

            public void onFinish() {
                timerText.setText("00");
                if (!isStarted && isLoaded) {
                    isStarted = true;
                    // The actual open waits one more second after the countdown has shown 00.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Back in this last second clears isLoaded, and the call does not open.
                            if (!isLoaded) {
                                return;
                            }
                            pickRandomVideo();
                            isStarted = false;
                            Intent intent = new Intent(VideoCallConnectingActivity.this, VideoCallActivity.class);
                            intent.putExtra("Random", videoUrls.get(selectedIndex).toString());
                            startActivity(intent);
                            finish();
                        }
                    }, 1000);
                }
            }
        }.start();
    }

    // Hex-decodes the text and decrypts it with AES
    public static String decryptHex(String encTextHexString) {
        // Each pair of hex digits becomes one byte, so the array is half the text length and a
        // trailing odd digit is ignored. Parsing a pair such as FF gives 255, which byteValue()
        // narrows to -1.
        byte[] enTextBytes = new byte[encTextHexString.length() / 2];
        for (int start = 0; start < enTextBytes.length; start++) {
            enTextBytes[start] = Integer.valueOf(encTextHexString.substring(start * 2, (start * 2) + 2), 16).byteValue();
        }
        SecretKeySpec key = new SecretKeySpec(Keys.aesKey, "AES");
        Cipher cipher = null;
        byte[] decryptedBytes;
        try {
            // Plain "AES" names no mode or padding, so the provider applies its defaults.
            cipher = Cipher.getInstance("AES");
            try {
                cipher.init(Cipher.DECRYPT_MODE, key);
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            }
            // If doFinal rejects the data for padding or block size, this empty array is kept and
            // the method returns an empty string.
            decryptedBytes = new byte[0];
            try {
                decryptedBytes = cipher.doFinal(enTextBytes);
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            try {
                cipher.init(Cipher.DECRYPT_MODE, key);
            } catch (InvalidKeyException e1) {
                e1.printStackTrace();
            }
            try {
                enTextBytes = cipher.doFinal(enTextBytes);
            } catch (BadPaddingException e1) {
                e1.printStackTrace();
            } catch (IllegalBlockSizeException e1) {
                e1.printStackTrace();
            }
            decryptedBytes = enTextBytes;
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            try {
                cipher.init(Cipher.DECRYPT_MODE, key);
            } catch (InvalidKeyException e1) {
                e1.printStackTrace();
            }
            decryptedBytes = enTextBytes;
            try {
                decryptedBytes = cipher.doFinal(enTextBytes);
            } catch (BadPaddingException e1) {
                e1.printStackTrace();
            } catch (IllegalBlockSizeException e1) {
                e1.printStackTrace();
            }
        }
        // Bytes are turned into text using the platform default charset.
        return new String(decryptedBytes);
    }

    private void pickRandomVideo() {
        videoCount = 43;
        Random random = new Random();
        int select = videoCount;
        select = select - 0;
        select = select + 1;
        // select ends up as 43 + 1 = 44, so nextInt(44) gives an index from 0 to 43 inclusive.
        selectedIndex = random.nextInt(select) + 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 100, reports RESULT_OK with an empty intent to whatever started this
        // activity.
        if (requestCode == 100) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 4) {
            Map<String, Integer> perms = new HashMap<>();
            // Both permissions start as granted, and only those present in this answer overwrite
            // their entries, so a permission that was not asked about counts as granted.
            perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                if (perms.get(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The toast appears only when both permissions are still denied at this point,
                    // not when just one is.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Permission is not granted
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    public static final int DEFAULT_CODE = 0;
    public static final List<List<String>> array = new ArrayList<>();

}
