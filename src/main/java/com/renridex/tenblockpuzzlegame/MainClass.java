/*
 * Application entry class. The platform launcher passes in an ActionResolver, and create() then
 * loads all graphics through Load_Bitmap, loads sounds and the looping music into a shared
 * SoundContent, and opens Splash_Screen.
 */
package com.renridex.tenblockpuzzlegame;

import com.badlogic.gdx.Game;

public class MainClass extends Game {

	public static ActionResolver amanager;
	public static SoundContent soundcontent;
	public static String RateUrl =" ", defaultUrl = 
			"https://play.google.com/store/apps/developer?id=Sample+Studio";
	public static boolean ismenu;
	
	
	/**
	 * SoundContent is created here, before create() runs, so load_soundS() has a target.
	 */
	public MainClass(ActionResolver manager) {
		MainClass.amanager = manager;
		soundcontent = new SoundContent();
		
	}
	
	//All Sounds Methods
	private static void load_soundS(){
		
		soundcontent.loadSound("tap.ogg", "tap");
		soundcontent.loadSound("drop.ogg", "drop");
		soundcontent.loadSound("explode.ogg", "explode");
		soundcontent.loadMusic("music.ogg", "music");
		soundcontent.getMusic("music").setLooping(true);
	}
	
	@Override
	public void create () {
		// Runs before any screen exists, because screens read Load_Bitmap's static fields as soon
		// as they are built.
		new Load_Bitmap();
		
		//All Sounds
		load_soundS();
		
		//Game Initialising firstly
		setScreen(new Splash_Screen());
	}

	@Override
	public void render () {
  // An exception thrown by the current screen during a frame is printed, and the loop goes on to
  // the next frame.
  try {
	  super.render();
  } catch (Exception e) {
		e.printStackTrace();
	}
		
	}

	
}
