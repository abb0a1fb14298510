/*
 * Platform callbacks for ads, the privacy policy and scores; AndroidLauncher implements them and
 * hands itself to MyGdxGame.
 */
package com.renridex.ludo;

public interface Ads {

	public void showInterstitalPageAd();
	public void privacy_Policy();
	public void showBottomAdd();
	public void showScores();
	public void hideAds();
	public boolean hideInterestialAd();
	public void submitScore(long score);
	public void showScores1();
	public void submitScore1(long score);

}
