/*
 * The Android Activity that starts the libGDX game inside the activity_main layout and puts the
 * AdInfo banner at the bottom of the same RelativeLayout. It implements Ads by sending
 * interstitial and privacy requests to AdInfo and GameInfo. Its other Ads methods have empty
 * bodies, and hideInterestialAd returns false. The Activity's pause, resume and destroy calls are
 * passed on to the banner.
 */
package com.renridex.ludo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication implements Ads {
	RelativeLayout rl;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useImmersiveMode = true;
		// Must run before the game can open a link, because it stores the Context that GameInfo's
		// launch methods use.
		GameInfo.loadURL(this);
		setContentView(R.layout.activity_main);
		rl = (RelativeLayout) findViewById(R.id.rl);
		// The game view is added before the banner, so the banner draws above it in the
		// RelativeLayout.
		View gameView = initializeForView(new MyGdxGame(this), config);
		rl.addView(gameView);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
		// Must come before the addView below, because loadAd is what creates AdInfo.adView.
		AdInfo.loadAd(this);
		rl.addView(AdInfo.adView, params);
	}

	@Override
	public void hideAds() {
	}

	@Override
	public boolean hideInterestialAd() {
		return false;
	}

	@Override
	public void showBottomAdd() {
	}

	@Override
	public void showScores() {
	}

	@Override
	public void showScores1() {
	}

	@Override
	public void submitScore(long score) {
	}

	@Override
	public void showInterstitalPageAd() {
		AdInfo.showInterstital();
	}

	@Override
	public void privacy_Policy() {
		GameInfo.privacyPolicy();
	}

	@Override
	public void submitScore1(long score) {
	}

	@Override
	protected void onPause() {
		// The null checks skip the banner when AdInfo has not created one.
		if(AdInfo.adView != null){
			AdInfo.adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(AdInfo.adView != null)
			AdInfo.adView.resume();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(AdInfo.adView != null)
			AdInfo.adView.destroy();
	}
}
