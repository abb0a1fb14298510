/*
 * Creates and controls the game's banner and interstitial ads through static state shared by every
 * method. loadAd must run first: it stores the Activity and creates the AdView and InterstitialAd
 * that the other methods use without null checks. The interstitial's close listener requests a
 * replacement ad, so one is normally ready for the next showInterstital. The show, hide and
 * interstitial methods post their work with runOnUiThread, so the game thread can call them.
 * embedView is a separate way to attach the banner, bottom-centred in its own overlay.
 */
package com.renridex.ludo;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AdInfo {
    /**
     * Exists only after loadAd has run with HAS_INTERSTITAL true; showInterstital and
     * requestNewInterstitial use it unchecked.
     */
    private static InterstitialAd interstitialAd;
	/**
	 * Public so AndroidLauncher can place it in its layout and pass pause, resume and destroy on
	 * to it.
	 */
	public static AdView adView;
	private static RewardedVideoAd mAd;
	/**
	 * These flags control whether loadAd builds each ad, and the show and hide methods check the
	 * same flag before touching that ad.
	 */
	private static boolean HAS_BANNER = true;
    private static boolean HAS_INTERSTITAL = true;
    //BANNER
    private static final String BANNER_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final String INTERSTITAL_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

	/**
	 * Set only by loadAd; every runOnUiThread call and view constructor here depends on it.
	 */
	private static Activity _appActiviy;
	
	public static void loadAd(Activity activity)
	{
		// Stored before anything else because the ad constructors and showBannerAd below read it.
		_appActiviy = activity;
		if(HAS_BANNER) {
			//Defining the AdView
			adView = new AdView(_appActiviy);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(BANNER_AD_UNIT_ID);
			//Loading the Ad
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
        if (HAS_INTERSTITAL) {
		    interstitialAd = new InterstitialAd(_appActiviy);
		    interstitialAd.setAdUnitId(INTERSTITAL_AD_UNIT_ID);
		    // Loading a new ad on close keeps one ready for the next showInterstital.
		    interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                }
            });
		    // First request; until it finishes, isLoaded is false and showInterstital only
		    // requests again.
		    requestNewInterstitial();
		}
		showBannerAd();
	}
    /**
     * Requires interstitialAd to exist. It is called from loadAd, from the close listener, and
     * when showInterstital finds no loaded ad.
     */
    private static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
               .build();
        interstitialAd.loadAd(adRequest);
    }

    public static void showInterstital() {
        if (HAS_INTERSTITAL) {
            _appActiviy.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If no ad is ready, nothing is shown on this call; the new request lets a
                    // later call succeed.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        requestNewInterstitial();
                    }
                }
            });
        }
    }

	/**
	 * Precondition: adView must have no parent yet, because an Android view can belong to only one
	 * parent.
	 */
	public static void embedView(FrameLayout layout) {
		RelativeLayout adLayout = new RelativeLayout(_appActiviy);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);


		adLayout.addView(adView, params);
		// The wrapper fills the content area, and the bottom and centre rules in params position
		// the banner inside it.
		_appActiviy.addContentView(adLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		adLayout.bringToFront();

		// A banner that was hidden earlier is shown again here.
		adView.setEnabled(true);
		adView.setVisibility(View.VISIBLE);
	}
	
	public static void hideBannerAd() {
		if(HAS_BANNER) {
			_appActiviy.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// The banner becomes INVISIBLE, not GONE, so it keeps its layout space. The
					// checks skip calls that would not change anything.
					if (adView.isEnabled()) adView.setEnabled(false);
					if (adView.getVisibility()!=View.INVISIBLE)adView.setVisibility(View.INVISIBLE);
				}
				
			});
		}
	}
	
	public static void showBannerAd() {
		if(HAS_BANNER) {
			_appActiviy.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// Only INVISIBLE is reversed, so a GONE visibility set anywhere else stays in
					// place.
					if (!adView.isEnabled())	adView.setEnabled(true);
					if (adView.getVisibility()==View.INVISIBLE)	adView.setVisibility(View.VISIBLE);
				}
				
			});
		}
	}
	/**
	 * Reads the width and height through reflection. On failure, both coordinates hold the same
	 * code: -1 for a missing method, -2 for a bad argument, -3 for denied access, and -4 when the
	 * invoked method threw.
	 */
	@SuppressWarnings("unused")
	private Point getDisplaySizeLT11(Display display) {
		try {
			Method mGetDisplayWidth = Display.class.getMethod("getWidth");
			Method mGetDisplayHeight = Display.class.getMethod("getHeight");
			int width = (Integer) mGetDisplayWidth.invoke(display);
			int height = (Integer) mGetDisplayHeight.invoke(display);
			return new Point(width, height);
		} catch (NoSuchMethodException e) {
			return new Point(-1, -1);
		} catch (IllegalArgumentException e) {
			return new Point(-2, -2);
		} catch (IllegalAccessException e) {
			return new Point(-3, -3);
		} catch (InvocationTargetException e) {
			return new Point(-4, -4);
		}
	}

}
