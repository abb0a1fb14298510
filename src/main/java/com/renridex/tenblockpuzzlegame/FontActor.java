/*
 * Draws a line of text as a scene2d actor from a cached copy of the shared bitmap font. The
 * cache's glyph layout gives the text size, which sets the origin to the text's centre; draw then
 * builds a transform from the actor's position, rotation and scale, so the text is centred on the
 * actor's x and y and turns or scales about that centre.
 */
package com.renridex.tenblockpuzzlegame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FontActor extends Actor {
	private Matrix4 matrix = new Matrix4();
	GlyphLayout layout = new GlyphLayout();
	private BitmapFontCache bitmapFontCache;

	public FontActor(float x, float y, String text) {
		bitmapFontCache = new BitmapFontCache(Load_Bitmap.font);
		layout = bitmapFontCache.setText(text, 0, 0);
		setPosition(x, y);
		// The cache lays out text downward from y=0, so the vertical centre is at minus half the
		// height; for a layout 100 wide and 20 high the origin is (50, -10).
		setOrigin(layout.width / 2, -layout.height / 2);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		final Color color = getColor();
		bitmapFontCache.setColors(color.r, color.g, color.b, color.a
				* parentAlpha);
		// The matrix is rebuilt every frame: translate to the position, rotate, scale, then shift
		// by minus the origin, so the origin point lands exactly on (x, y) and rotation and scale
		// pivot there.
		matrix.idt();
		matrix.translate(getX(), getY(), 0);
		matrix.rotate(0, 0, 1, getRotation());
		matrix.scale(getScaleX(), getScaleY(), 1);
		matrix.translate(-getOriginX(), -getOriginY(), 0);
		batch.setTransformMatrix(matrix);
		bitmapFontCache.draw(batch);
	}

	public void setAlpha(int alpha) {
		Color c1 = getColor();
		this.setColor(c1.r, c1.g, c1.b, alpha);
	}

	public void setText(String text) {

		// The origin is recomputed because the new text may be wider or narrower; otherwise it
		// would drift off centre.
		layout = bitmapFontCache.setText(text, 0, 0);

		setOrigin(layout.width / 2, -layout.height / 2);
	}
}
