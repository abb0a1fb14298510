/*
 * Declares the platform-side operations the game can request: checking and changing sign-in state,
 * submitting and listing two separate score sets, and showing or hiding ads.
 */
package com.renridex.tenblockpuzzlegame;

public interface ActionResolver
{
	public boolean isSignedIn();
	public void signIn();
	public void signOut();
	public void submitScore(long score);
	public void submitScore1(long score);
	public void showScores();
	public void showScores1();
	public void showAllAdds();
	public void hideAllAdds();
	public void showInterestialAd();
	public boolean hideInterestialAd();
	public void showBottomAdd();
	public void showTopAdd();
}
