/*
 * Loads a new texture from an internal asset path on each call, wraps it in a linearly filtered
 * Image with the given size, pivot, position, visibility and touch setting, and adds it to the
 * parent before returning it. The two public overloads differ only in the parent type, because
 * Group and Stage each have their own addActor.
 */
package com.renridex.ludo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Builds an Image from an internal file and adds it to a Group or a Stage.
 */
public class MyActor {

	public static Image getImage(String path, float x, float y, float width, float height, float originX, float originY, boolean visible, Touchable touchable, Group parent) {
		Image image = image(path, x, y, width, height, originX, originY, visible, touchable);
		parent.addActor(image);
		return image;
	}

	public static Image getImage(String path, float x, float y, float width, float height, float originX, float originY, boolean visible, Touchable touchable, Stage parent) {
		Image image = image(path, x, y, width, height, originX, originY, visible, touchable);
		parent.addActor(image);
		return image;
	}

	private static Image image(String path, float x, float y, float width, float height, float originX, float originY, boolean visible, Touchable touchable) {
		Texture texture = new Texture(Gdx.files.internal(path));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Image image = new Image(texture);
		image.setSize(width, height);
		// The origin is in the image's own coordinates and is the pivot for rotation and scaling.
		image.setOrigin(originX, originY);
		image.setPosition(x, y);
		image.setVisible(visible);
		image.setTouchable(touchable);
		return image;
	}
}
