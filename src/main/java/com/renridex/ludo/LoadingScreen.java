/*
 * Shows a full-screen background with a spinner turning in place, then after 2.5 seconds of
 * rendered time hands the game to the main menu screen. The stage is made in show, so render and
 * resize rely on show having run first.
 */
package com.renridex.ludo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Shows the background with a spinning loader, then opens the Ludo menu.
 */
public class LoadingScreen extends ScreenAdapter {
	private Stage stage;
	private float elapsed;

	@Override
	public void show() {
		stage = new Stage(new StretchViewport(480, 800));
		MyActor.getImage("tertablock/playbg.jpg", 0, 0, 480, 800, 0, 0, true, Touchable.disabled, stage);
		// Origin 40,40 is the centre of the 80x80 image, so the rotation below spins it in place
		// instead of about its corner.
		Image spinner = MyActor.getImage("tertablock/loading11.png", 200, 100, 80, 80, 40, 40, true, Touchable.disabled, stage);
		spinner.addAction(Actions.forever(Actions.rotateBy(-180f, 2f)));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.draw();
		stage.act(delta);
		elapsed += delta;
		if (elapsed > 2.5f)
			((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenuScreen());
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}
}
