/*
 * Main menu screen. show() builds a Stage on a fixed 480 by 800 camera with a background, two mode
 * buttons that slide up into place, and sound and music toggles, then routes input to that stage.
 * Sound and music preferences live in static flags, so they persist when the screen is left and
 * re-entered, and every tap sound checks issound first. Choosing a mode sets time_Mode and, after
 * a short press animation, switches to GamePlay. Back or Escape switches to MainMenuScreen. Music
 * goes through MyGdxGame.soundcontent.
 */
package com.renridex.tenblockpuzzlegame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.renridex.ludo.MainMenuScreen;
import com.renridex.ludo.MyActor;
import com.renridex.ludo.MyGdxGame;

public class MainMenu implements  Screen {

	SpriteBatch batch;
	OrthographicCamera camera;
	Stage stage;
	/**
	 * isInterestial is a one-shot request that show() acts on and then clears. time_Mode is set by
	 * the mode buttons just before GamePlay is created.
	 */
	public static boolean isInterestial, time_Mode;
	Image normalbtn, timebtn, sound, music, privacybtn, morebtn, menubg;
	static Group exitPannel, group;
	/**
	 * Both flags start on and are flipped by the icon listeners, and render() reads them each
	 * frame to pick which icon texture to draw.
	 */
	static boolean ismusic = true, issound= true;
	Sprite sprite;
	@Override
	public void show() {
		
		// Background music resumes on every show() while the music flag is on.
		if(ismusic)
			MyGdxGame.soundcontent.getMusic("music").play();
		if(isInterestial)
		{
			MyGdxGame.ads.showInterstitalPageAd();
			isInterestial = false;
		}
		
		batch = new SpriteBatch();
		stage = new Stage();
		
		camera = new OrthographicCamera();
		camera.viewportWidth = 480;
		camera.viewportHeight = 800;
		// Centring the camera on the 480 by 800 world puts world (0, 0) at the bottom-left of the
		// screen.
		camera.position.set(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0f);
		camera.update();
		stage.getViewport().setCamera(camera);
		batch.setProjectionMatrix(camera.combined);
		
		exitPannel = new Group();
		exitPannel.setPosition(0, 0);
		
		menubg = new Image(Load_Bitmap.menu_bg);
		menubg.setBounds(0,0, 480, 800);
		stage.addActor(menubg);
	
		normalbtn = new Image(Load_Bitmap.normalbtn);
		normalbtn.setSize(180, 66);
		// With the origin at the button's centre (90, 33), the press pulses shrink and grow it
		// around its middle.
		normalbtn.setOrigin(90, 33);
		// The buttons start below their targets, normal at y 0 and time at y -200. The moveTo
		// actions later lift them to y 320 and 240 over 1.2 s, with a swing overshoot.
		normalbtn.setPosition(150, 0);
		normalbtn.setName("Nplay");
		stage.addActor(normalbtn);
		
		timebtn = new Image(Load_Bitmap.timebtn);
		timebtn.setSize(180, 66);
		timebtn.setOrigin(90, 33);
		timebtn.setPosition(150, -200);
		timebtn.setName("Tplay");
		stage.addActor(timebtn);
		
		// This picks the starting icon from the flag. The Image keeps that texture afterwards,
		// while render() draws the current icon over it.
		if(issound)
		sound = new Image(Load_Bitmap.soundon);
		else if(!issound)
			sound = new Image(Load_Bitmap.soundoff);
		sound.setSize(70, 64);
		sound.setOrigin(26, 26);
		sound.setPosition(320, 720);
		sound.setName("sound");
		stage.addActor(sound);
		
		if(ismusic)
		music = new Image(Load_Bitmap.musicon);
		else if(!ismusic)
			music = new Image(Load_Bitmap.musicoff);
		music.setSize(70, 64);
		music.setOrigin(26, 26);
		music.setPosition(400, 720);
		music.setName("music");
		stage.addActor(music);
		
		
		Gdx.input.setInputProcessor(stage);
		
		// Catching the back key keeps Android from closing the app, so the stage's keyDown
		// listener can handle it instead.
		Gdx.input.setCatchBackKey(true);
		/*---All Listeners---*/
		stage.addActor(exitPannel);
		
		if(sound != null)
			sound.addListener(new ClickListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				if(issound)
					MyGdxGame.soundcontent.getSound("tap").play();
				// The press feedback shrinks by 0.2 and grows back, 0.1 s each, and only then
				// flips the flag, so the tap sound above uses the value from before the toggle.
				sound.addAction(Actions.sequence(
						Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce),
						Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce),
						Actions.run(new Runnable() {
							
							@Override
							public void run() {
								if(issound)
									issound = false;
								else
									issound = true;
							}
						})
					));
				return true;
			}
			
			});
		
		if(music != null)
			music.addListener(new ClickListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				if(issound)
					MyGdxGame.soundcontent.getSound("tap").play();
				music.addAction(Actions.sequence(
						Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce),
						Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce),
						Actions.run(new Runnable() {
							
							@Override
							public void run() {
								// Stopping rather than pausing means the next play() starts the
								// track from the beginning.
								if(ismusic){
									ismusic = false;
									MyGdxGame.soundcontent.getMusic("music").stop();
								}
								else{
									ismusic = true;
									MyGdxGame.soundcontent.getMusic("music").play();
								}
							}
						})
					));
				return true;
			}
			
			});
		
		normalbtn.addAction(Actions.sequence(
				Actions.moveTo(normalbtn.getX(),320, 1.2f, Interpolation.swing)
				));
		
		timebtn.addAction(Actions.sequence(
				Actions.moveTo(timebtn.getX(),240, 1.2f, Interpolation.swing)
				));
		
		normalbtn.addListener(new ClickListener() {
			
			// ClickListener's own touchDown claims the press, which is what lets this touchUp
			// override receive the release.
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
				// Setting the mode before the animation means it is already fixed when GamePlay is
				// constructed 0.2 s later.
				time_Mode = false;
				
				if(issound)
					MyGdxGame.soundcontent.getSound("tap").play();
				normalbtn.addAction(
						Actions.sequence(
								Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce),
								Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce),
						Actions.run(new Runnable() {
							
							@Override
							public void run() {
								((Game)Gdx.app.getApplicationListener()).setScreen(new GamePlay());
								
							}
						})
					));
				
			}
		});
		
		timebtn.addListener(new ClickListener() {
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
				time_Mode = true;
				
				if(issound)
					MyGdxGame.soundcontent.getSound("tap").play();
				timebtn.addAction(
						Actions.sequence(
								Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce),
								Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce),
						Actions.run(new Runnable() {
							
							@Override
							public void run() {
								((Game)Gdx.app.getApplicationListener()).setScreen(new GamePlay());
								
							}
						})
					));
				
			}
		});
		
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
		stage.addListener(new ClickListener() {
			
				@Override
				public boolean keyDown(InputEvent event, int keycode) {
					
					// Handles both the Android back key and desktop Escape. It marks
					// MyGdxGame.ismenu before switching to MainMenuScreen, and returning false
					// leaves the event unhandled for other listeners.
					if (keycode == Keys.BACK  || keycode == Keys.ESCAPE) {
						System.out.println("inside this key1");
						MyGdxGame.ismenu = true;
						((Game)Gdx.app.getApplicationListener()).setScreen(new MainMenuScreen());
						return false;
					}
					return false;
				}
			});
	}
	
	@Override
	public void render(float delta) {
		
		// Drawing before acting means each frame shows actor state from before this frame's delta
		// is applied.
		stage.draw();
		stage.act(delta);
		
		batch.begin();
		// The icons are redrawn every frame at the same place and size as the stage images, chosen
		// from the flags, so they always show the current toggle state.
		if(issound){
			batch.draw(Load_Bitmap.soundon, 320, 720, 0, 0, 70, 64);
		}
		else if(!issound){
			batch.draw(Load_Bitmap.soundoff, 320, 720, 0, 0, 70, 64);
		}
		
		if(ismusic){
			batch.draw(Load_Bitmap.musicon, 400, 720, 0, 0, 70, 64);
		}
		else if(!ismusic){
			batch.draw(Load_Bitmap.musicoff, 400, 720, 0, 0, 70, 64);
		}
		batch.end();
	}

	public void show_Exit_Pannel() {
		// The panel is built only while it is empty, so repeated calls do not stack copies.
		// Tapping no clears it, which lets it be built again.
		if(exitPannel.getChildren().size == 0){
		MyActor.getImage("image/blackrect.png", 0, 0, 480, 800, 1, 1, true, Touchable.disabled, exitPannel);
		MyActor.getImage("image/exitPanel.png", 95, 300, 300, 190, 1, 1, true, Touchable.disabled, exitPannel);
		Image imgno = MyActor.getImage("image/no.png", 128, 315, 100, 50, 1, 1, true, Touchable.enabled, exitPannel);
		Image imgyes = MyActor.getImage("image/yes.png", 258, 315, 100, 50, 1, 1, true, Touchable.enabled, exitPannel);
		// Waits 0.5 s, then brings the panel's scale to 1 over 0.1 s.
		exitPannel.addAction(Actions.delay(.5f, Actions.sequence(Actions.scaleTo(1,1,.1f))));
		
		imgno.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				if(exitPannel.getChildren().size > 0){
					exitPannel.clear();
					// Besides clearing the panel, touch is re-enabled on the static group so the
					// content behind it responds again.
					group.setTouchable(Touchable.enabled);
					return false;
				}
				
				return false;
			}
		});
		
		imgyes.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				((Game)Gdx.app.getApplicationListener()).setScreen(new MainMenuScreen());
				
				return false;
			}
		});
	}
	}
	
	@Override
	public void resize(int width, int height) {
	
	}

	@Override
	public void hide() {
	
	}
	
	@Override
	public void dispose() {
		
	}

	@Override
	public void pause() {
	
	}

	@Override
	public void resume() {
	
	}
	

}
