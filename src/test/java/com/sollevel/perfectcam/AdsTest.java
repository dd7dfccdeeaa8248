/*
 * Robolectric tests of the app's ad paths. An interstitial that gets no fill still opens the
 * editor, and a rewarded ad offline shows a toast and keeps the item locked. A filled rewarded ad
 * unlocks the item, the network name none unlocks items at start, and an app-open ad with no fill
 * still lets Home reach the resumed state. Each test first picks an ad network and connectivity
 * through network, then drives the screens and advances the main looper with serverReplies so the
 * posted ad callbacks run. The static MobileAds.fill flag is shared by all tests and is reset
 * after each one.
 */
package com.sollevel.perfectcam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.MobileAds;
import com.sollevel.perfectcam.activities.EditorActivity;
import com.sollevel.perfectcam.activities.HomeActivity;
import com.sollevel.perfectcam.activities.ProfileActivity;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.model.Details;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import state.AppState;

/** The ad jobs, with the stand-in ad servers answering no fill unless a test makes them fill. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The test application is the app's own PerfectX, so tests can call googleDive and read
     * appOpenManager.
     */
    private final PerfectX app = (PerfectX) RuntimeEnvironment.getApplication();

    @After
    public void noFill() {
        MobileAds.fill = false;
    }

    private void network(String name, boolean online) {
        // Stores the network name in the ad cache before any screen starts, so the screens built
        // afterwards read it.
        new AdsCache(app).setNetwork(name, true);
        // A device always has an ANDROID_ID (the ad id rotation seeds with it); Robolectric's is unset.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Only online runs give the active network NET_CAPABILITY_INTERNET; offline runs leave the
        // capabilities as Robolectric sets them.
        if (online) {
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        }
    }

    private static void serverReplies() {
        // One second of looper time lets the posted and delayed work of an ad load run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Starts the profile screen with the extra its openers (Home, the editor's tool map) give. */
    private static ProfileActivity openProfile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra(Constants.OPEN, Constants.PROFILE);
        return Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
    }

    /** Taps a locked item and "watch" in the dialog it opens. */
    private static Dialog watchForLockedItem(ProfileActivity profile) {
        List<Details> items = profile.profileModel.getData().get(0).getDetails();
        // Finds the first detail whose getAd is true. The loop assumes group 0 has such an item
        // and throws IndexOutOfBoundsException otherwise.
        int locked = 0;
        while (!items.get(locked).getAd()) {
            locked++;
        }
        profile.onItemClick(locked);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iWatch).performClick();
        return dialog;
    }

    @Test
    public void interstitialWithNoFillOpensTheTool() {
        network("admob", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.loadInterstitialAd();
        serverReplies();
        // Drops earlier starts, so the next started activity is the one showAdForBitmap caused.
        shadowOf(home).clearNextStartedActivities();
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        home.showAdForBitmap(picture);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
        // The same Bitmap object is left in AppState.currentBitmap for the editor.
        assertSame(picture, AppState.currentBitmap);
    }

    @Test
    public void rewardedOfflineToastsAndStaysLocked() {
        network("admob", false);
        ProfileActivity profile = openProfile();
        Dialog dialog = watchForLockedItem(profile);
        // The toast uses a custom view; its msg text is compared with the network-unavailable
        // string.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.msg);
        assertEquals(app.getString(R.string.network_is_unavailable), message.getText().toString());
        assertFalse(dialog.isShowing());
        assertFalse(profile.adUnlocked);
    }

    @Test
    public void rewardEarnedUnlocksTheItem() {
        network("admob", true);
        MobileAds.fill = true;
        ProfileActivity profile = openProfile();
        Dialog dialog = watchForLockedItem(profile);
        // The unlock waits for the reward callback, which runs only once the looper advances.
        assertFalse(profile.adUnlocked);
        serverReplies();
        assertTrue(profile.adUnlocked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void networkNoneUnlocksItemsAtStart() {
        network("none", true);
        ProfileActivity profile = openProfile();
        assertTrue(profile.adUnlocked);
    }

    @Test
    public void appOpenWithNoFillLetsTheAppGoOn() throws Exception {
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.sollevel.perfectcam.androidx-startup");
        // The start's config fetch, served here: its callback runs on the main thread, as on a device.
        MockWebServer server = new MockWebServer();
        // A config that names admob and has empty unit sections; googleDive fetches it from the
        // local server.
        server.enqueue(new MockResponse().setBody("{\"ads\":{\"ad_network\":\"admob\",\"admob\":{},\"admanager\":{},"
                + "\"meta\":{},\"applovin\":{},\"zenvovel\":{}},\"settings\":{}}"));
        server.start();
        try {
            app.googleDive(server.url("/perfectx.json").toString());
            // The server is shut down in finally once the app-open manager exists, so a failed
            // wait does not leave it running.
            TestPictures.waitUntil(() -> app.appOpenManager != null);
        } finally {
            server.shutdown();
        }
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        serverReplies();
        // The app-open load logs an error line under the AppOpenManager tag and keeps no ad, yet
        // Home still resumes.
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream()
                .anyMatch(log -> log.msg.startsWith("error in loading")));
        assertNull(app.appOpenManager.appOpenAd);
        assertEquals(Lifecycle.State.RESUMED, home.get().getLifecycle().getCurrentState());
    }
}
