/*
 * An Actor that plays a frame animation in a fixed rectangle given to its constructor, ignoring
 * the actor's own position and size. act advances the clock and draw picks the frame.
 */
package com.renridex.ludo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class AnimationFun extends Actor {
	Animation<TextureRegion> anim;
	float animdelta,startx,starty,objWidth,objHeight;

	public AnimationFun(TextureRegion[] tr, float duration, Animation.PlayMode playMode, float x, float y, float width, float height) {
		anim = new Animation<TextureRegion>(duration, tr);
		anim.setPlayMode(playMode);		
		startx=x;
		starty=y;
		objWidth = width;
		objHeight = height;
	}
	@Override
	public void act(float delta) {
		animdelta += Gdx.graphics.getDeltaTime();
		if (anim.isAnimationFinished(animdelta)) {	
			// A finished run restarts at 0.5 s, not 0. For example, with 0.1 s frames, frames 0 to
			// 4 play only on the first pass.
			animdelta = 0.5f;	
		} 	
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		TextureRegion frame = anim.getKeyFrame(animdelta);
		if(frame!=null) {
			batch.draw(frame,startx, starty,  objWidth, objHeight);
		}
	}

}
