/*
 * Loads every texture, sprite and the bitmap font the game draws from internal assets under
 * tertablock/ into static fields that screens read directly. MainMenu, for example, uses menu_bg
 * and the sound and music icons. Constructing the class is what fills the fields, and the instance
 * itself holds nothing. Construction therefore has to happen after the graphics context exists and
 * before any screen draws. Every texture gets linear filtering for both minification and
 * magnification, so images stay smooth when scaled to the screen.
 */
package com.renridex.tenblockpuzzlegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * All members are static, so the loaded assets are shared by every screen for the life of the
 * application.
 */
public class Load_Bitmap {
	
	//All Sprite of Game
	static Sprite [] square;//block tiles, one per color
	static Texture play_bg, play_bg1, menu_bg, normalbtn, loadingbg, timebtn, morebtn, musicon, musicoff, soundon, soundoff, goverbg;
	static Texture hand, border, gameOver, mat1, mat2, bottompanel,lboard, retry, score_Panel, home, result_Panel, privacy;
	static Sprite box, pause, resume, blackborder;
	static BitmapFont font;
	
//Loads all game graphics from the internal assets.
	public Load_Bitmap(){
		
		//Loading tiles (block) images.
		square = new Sprite[6];
		// The loop bound is the array length, so changing the size 6 above also changes how many
		// numbered files are read, and each index needs a matching file for the texture to load.
		for(int i = 0; i < square.length; i++){
			
			square[i] = new Sprite(new Texture(Gdx.files.internal("tertablock/color/"+i+".png")));
			// A Sprite wraps a Texture, so the filter is set on the underlying texture through
			// getTexture().
			square[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		
		
		//Loading texture
		
		play_bg = new Texture(Gdx.files.internal("tertablock/normalplayBg.jpg"));
		play_bg.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		play_bg1 = new Texture(Gdx.files.internal("tertablock/timeplayBg.jpg"));
		play_bg1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		menu_bg = new Texture(Gdx.files.internal("tertablock/menubg.jpg"));
		menu_bg.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		normalbtn = new Texture(Gdx.files.internal("tertablock/normal.png"));
		normalbtn.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		timebtn = new Texture(Gdx.files.internal("tertablock/time.png"));
		timebtn.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		morebtn = new Texture(Gdx.files.internal("tertablock/morebtn.png"));
		morebtn.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		bottompanel = new Texture(Gdx.files.internal("tertablock/bottompanel.png"));
		bottompanel.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		retry = new Texture(Gdx.files.internal("tertablock/retry.png"));
		retry.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		mat1 = new Texture(Gdx.files.internal("tertablock/color/mat1.png"));
		mat1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		mat2 = new Texture(Gdx.files.internal("tertablock/color/mat2.png"));
		mat2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		border = new Texture(Gdx.files.internal("tertablock/border.png"));
		border.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		result_Panel = new Texture(Gdx.files.internal("tertablock/resultpanel.png"));
		result_Panel.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		home = new Texture(Gdx.files.internal("tertablock/home.png"));
		home.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		lboard = new Texture(Gdx.files.internal("tertablock/leaderboard.png"));
		lboard.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		musicon = new Texture(Gdx.files.internal("tertablock/musicon.png"));
		musicon.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		musicoff = new Texture(Gdx.files.internal("tertablock/musicoff.png"));
		musicoff.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
	
		soundon = new Texture(Gdx.files.internal("tertablock/soundon.png"));
		soundon.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		soundoff = new Texture(Gdx.files.internal("tertablock/soundoff.png"));
		soundoff.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	
		// This reads the same playbg.jpg that Splash_Screen loads for itself, so the two hold
		// separate texture objects for one image.
		goverbg = new Texture(Gdx.files.internal("tertablock/playbg.jpg"));
		goverbg.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		box = new Sprite(new Texture(Gdx.files.internal("tertablock/box.png")));
		box.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		pause = new Sprite(new Texture(Gdx.files.internal("tertablock/pause.png")));
		pause.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		resume = new Sprite(new Texture(Gdx.files.internal("tertablock/resume.png")));
		resume.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		blackborder = new Sprite(new Texture(Gdx.files.internal("tertablock/blackborder.png")));
		blackborder.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Bounds of 480 by 240 with the origin at their centre (240, 120) make any later rotation
		// or scaling of this sprite pivot on its middle.
		blackborder.setBounds(0, 0, 480, 240);
		blackborder.setOrigin(240, 120);
		
		hand = new Texture(Gdx.files.internal("tertablock/hand.png"));
		hand.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		
		// The .fnt descriptor is paired explicitly with its page image, and false leaves the font
		// unflipped for the y-up cameras used by the screens.
		font = new BitmapFont(
				Gdx.files.internal("tertablock/font-export.fnt"), 
				Gdx.files.internal("tertablock/font-export.png"), false);

		// All glyphs come from one texture region, so filtering that texture smooths text drawn at
		// scaled sizes.
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}
}
