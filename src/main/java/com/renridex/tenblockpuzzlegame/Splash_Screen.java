/*
 * Shows a full-screen background and a spinning loader, then switches to MainMenu once 3500 ms
 * have passed since construction. The timer starts in the constructor, not in show(), so any delay
 * before the first frame counts toward it. When the game moves on, hide() frees the stage and both
 * textures this screen loaded itself.
 */
package com.renridex.tenblockpuzzlegame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Splash_Screen extends ScreenAdapter{
	private long start_time;
	private Stage stage;
	OrthographicCamera camera = new OrthographicCamera();
	
	Texture bg, loader;
	private Image image;
	
	public Splash_Screen() {

		// Width is fixed at 480 world units and height follows the screen's shape. A 1080 by 1920
		// display, for example, gives a ratio of about 1.777 and a viewport about 853 units tall.
		float aspectratio = (float) Gdx.graphics.getHeight() / (float) Gdx.graphics.getWidth();
		camera.viewportWidth = 480; 
		camera.viewportHeight = 480 * aspectratio;
		camera.position.set(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0f);
		camera.update();

		bg = new Texture(Gdx.files.internal("tertablock/playbg.jpg"));
		bg.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// This local Image is the background, while the field image holds the loader set up below.
		Image image = new Image(bg);
		image.setSize(camera.viewportWidth, camera.viewportHeight);
		
		stage = new Stage();
		stage.getViewport().setCamera(camera);
		stage.addActor(image);

		start_time = System.currentTimeMillis();
		
		loader = new Texture(Gdx.files.internal("tertablock/loading11.png"));
		loader.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		this.image = new Image(loader);
		
		this.image.setSize(80, 80);
		this.image.setOrigin(40, 40);
		// Centres the 80-unit loader on the 480-wide view: x = 240 - 40 = 200.
		this.image.setPosition(240 - this.image.getWidth()/2, 100);
		
		stage.addActor(this.image);
		
		load_action();
	}
	
	
	@Override
	public void render(float delta) {
		
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		
		//Switch to the main menu once the splash has been shown for 3500 ms.
		stage.draw();
		stage.act(delta);
		
		// Checked on every frame. setScreen hides this screen, which ends its rendering.
		if (start_time + 3500l < System.currentTimeMillis())
			((Game)Gdx.app.getApplicationListener()).setScreen(new MainMenu());
	}
	
	private void load_action(){
		
		// One half-turn clockwise every 2 seconds, repeated without end.
		this.image.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(-180f, 2f))));
	}

	@Override
	public void hide() {
		// Game.setScreen calls hide() on the outgoing screen, so this is where the splash frees
		// what it created.
		stage.dispose();
		bg.dispose();
		loader.dispose();
	}

}
