/*
 * The libGDX Game root. The Ads constructor stores the platform callbacks and creates
 * SoundContent. create starts the looping background music, loads the named sounds and shows the
 * first screens. The static music state is shared with the screens: playMusic toggles isMuted, and
 * resume respects it. dispose releases bgmusic and the sounds loaded in load_soundS by the same
 * names, so the names used in both places must match.
 */
package com.renridex.ludo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.renridex.tenblockpuzzlegame.Load_Bitmap;
import com.renridex.tenblockpuzzlegame.SoundContent;

public class MyGdxGame extends Game {
    /**
     * Static, so screens can reach the platform through MyGdxGame.ads without a reference to the
     * game.
     */
    public static Ads ads;
	public static Music bgmusic;
	public static boolean ismenu;
    public static String defaultUrl = "https://play.google.com/store/apps/developer?id=Example+Studio";
    public static boolean isMuted = false;
    public static SoundContent soundcontent;


    public MyGdxGame(Ads ads) {
        MyGdxGame.ads = ads;
        soundcontent = new SoundContent();
    }

/**
 * Leaves ads and soundcontent null; create needs soundcontent, which only the Ads constructor
 * sets.
 */
public MyGdxGame(){
}

    /**
     * The keys tap, drop, explode and music are the names dispose looks up later.
     */
    private static void load_soundS(){
        soundcontent.loadSound("tertablock/tap.ogg", "tap");
        soundcontent.loadSound("tertablock/drop.ogg", "drop");
        soundcontent.loadSound("tertablock/explode.ogg", "explode");
        soundcontent.loadMusic("tertablock/music.ogg", "music");
		soundcontent.getMusic("music").setLooping(true);
    }
	@Override
	public void create () {
		// bgmusic is separate from the "music" track in soundcontent; only bgmusic is started
		// here.
		bgmusic = Gdx.audio.newMusic(Gdx.files.internal("sound/bgmusic.ogg")) ;
		bgmusic.setLooping(true);
		bgmusic.setVolume(0.6f);
		bgmusic.play();
        new Load_Bitmap();
        load_soundS();
        // The first setScreen runs MainMenuScreen.show and then hide, and LoadingScreen becomes
        // current.
        setScreen(new MainMenuScreen());
        setScreen(new LoadingScreen());
	}


    @Override
    public void pause() {
        super.pause();
        // Pausing the app does not change isMuted, so resume can tell whether the player muted the
        // music.
        if (bgmusic.isPlaying()) {
            bgmusic.pause();
        }
    }

    @Override
    public void resume() {
        super.resume();
        // Resuming does not restart music the player turned off.
        if (!isMuted && !bgmusic.isPlaying()) {
            bgmusic.play();
        }
    }

    // Toggles the background music
    public static void playMusic() {
        // Pausing instead of stopping lets playback continue from the same position when unmuted.
        if(!isMuted) {
            bgmusic.pause();
            isMuted = true;
        } else if(isMuted){
            bgmusic.play();
            isMuted = false;
        }
    }
    @Override
    public void dispose () {
        super.dispose();
        bgmusic.dispose();
        soundcontent.getMusic("music").dispose();
        soundcontent.getSound("tap").dispose();
        soundcontent.getSound("drop").dispose();
        soundcontent.getSound("explode").dispose();
	}
    @Override
    public void render() {
        // An Exception thrown by the current screen's render is printed and that frame is dropped,
        // so the next frame still runs. Errors are not caught.
        try{
            super.render();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
