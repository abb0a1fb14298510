/*
 * Launches the activity through Device for each test and checks what start-up builds: the game
 * view beside the banner ad, the looping background music, how pause and resume reach the banner
 * and the music, the interstitial, banner visibility and overlay placement, and the store and
 * package helpers. Ad behaviour is observed only through the messages counted by Device.adsLogged.
 */
package com.renridex.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchPutsGameAndBannerInTheLayoutAndRequestsAnInterstitial() {
        Device device = new Device();
        RelativeLayout rl = device.activity.findViewById(R.id.rl);
        // Child order matters: the game view is first and the ad view second.
        assertEquals(2, rl.getChildCount());
        assertEquals(device.view, rl.getChildAt(0));
        assertTrue(rl.getChildAt(1) instanceof AdView);
        // Launch alone loads one banner and one interstitial.
        assertEquals(1, Device.adsLogged("banner loaded"));
        assertEquals(1, Device.adsLogged("interstitial loaded"));
    }

    @Test
    public void gameStartsOnTheLoadingScreenThenOpensTheLudoMenu() {
        Device device = new Device();
        System.out.println("screen: " + device.screen().getClass().getSimpleName());
        assertTrue(device.screen() instanceof LoadingScreen);
        assertTrue(MyGdxGame.bgmusic.isPlaying());
        assertEquals(0.6f, MyGdxGame.bgmusic.getVolume(), 0.001f);
        assertTrue(MyGdxGame.bgmusic.isLooping());
        // Three seconds of play passes the loading screen's 2.5-second wait.
        device.atMenu();
        System.out.println("screen: " + device.screen().getClass().getSimpleName());
        assertTrue(device.screen() instanceof MainMenuScreen);
    }

    @Test
    public void pauseAndResumeReachTheBannerAndKeepThePlayersMusicChoice() throws InterruptedException {
        Device device = new Device();
        // Taken as a baseline because launching already runs the resume step, which may log its
        // own message.
        long resumed = Device.adsLogged("banner resumed");
        // Pausing waits for the GL thread, so frames are drawn on another thread until pause
        // returns; the banner is paused and the music stops.
        device.whileDrawing(device.controller::pause);
        assertEquals(1, Device.adsLogged("banner paused"));
        assertFalse(MyGdxGame.bgmusic.isPlaying());
        device.controller.resume();
        device.frame();
        assertEquals(resumed + 1, Device.adsLogged("banner resumed"));
        assertTrue(MyGdxGame.bgmusic.isPlaying());

        // The asserts expect playMusic to flip the player's choice: off here, still off after a
        // pause and resume, and on again at the second call.
        MyGdxGame.playMusic();
        assertFalse(MyGdxGame.bgmusic.isPlaying());
        device.whileDrawing(device.controller::pause);
        device.controller.resume();
        device.frame();
        assertFalse(MyGdxGame.bgmusic.isPlaying());
        MyGdxGame.playMusic();
        assertTrue(MyGdxGame.bgmusic.isPlaying());
    }

    @Test
    public void interstitialShowsAndIsLoadedAgainOnClose() {
        new Device();
        // A second load is expected after showing, taking the loaded count from 1 to 2.
        AdInfo.showInterstital();
        assertEquals(1, Device.adsLogged("interstitial shown"));
        assertEquals(2, Device.adsLogged("interstitial loaded"));
    }

    @Test
    public void bannerHidesShowsAndMovesIntoAnOverlay() {
        Device device = new Device();
        AdInfo.hideBannerAd();
        assertEquals(View.INVISIBLE, AdInfo.adView.getVisibility());
        assertFalse(AdInfo.adView.isEnabled());
        AdInfo.showBannerAd();
        assertEquals(View.VISIBLE, AdInfo.adView.getVisibility());
        assertTrue(AdInfo.adView.isEnabled());

        ((RelativeLayout) device.activity.findViewById(R.id.rl)).removeView(AdInfo.adView);
        AdInfo.embedView(new FrameLayout(device.activity));
        RelativeLayout overlay = (RelativeLayout) AdInfo.adView.getParent();
        int[] rules = ((RelativeLayout.LayoutParams) AdInfo.adView.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // The overlay sits directly in the window's content frame, with the ad aligned to its
        // bottom.
        assertEquals(device.activity.getWindow().getDecorView().findViewById(android.R.id.content), overlay.getParent());
    }

    @Test
    public void storeLinksOpenTheRateAndPublisherPagesAndInstalledPackagesAreFound() {
        Device device = new Device();
        GameInfo.rateGame();
        Intent rate = shadowOf(device.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.renridex.ludo", rate.getDataString());
        GameInfo.moreGames();
        assertEquals(MyGdxGame.defaultUrl, shadowOf(device.activity).getNextStartedActivity().getDataString());

        assertTrue(GameInfo.isApplicationIstalledByPackageName("com.renridex.ludo", device.activity));
        assertFalse(GameInfo.isApplicationIstalledByPackageName("com.example.absent", device.activity));
        assertFalse(GameInfo.isApplicationIstalledByPackageName(null, device.activity));
    }
}
