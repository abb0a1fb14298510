/*
 * Plays a screen transition: both screens are rendered once into offscreen frame buffers, and the
 * next screen's snapshot is shown under two halves of the current screen's snapshot. The halves
 * then slide apart or swing away, and the game switches to the real next screen. The constructor
 * does all capturing and action setup, render only advances and draws the stage, and hide defers
 * releasing the stage and both buffers.
 */
package com.renridex.tenblockpuzzlegame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TransitionEffects extends ScreenAdapter {
    protected final float screenWidth;
    protected final float screenHeight;
    protected Stage stage;
    protected Screen nextScreen;
    protected FrameBuffer nextBuffer;
    protected Sprite nextScreenSprite;
    protected FrameBuffer currentBuffer;
    protected Sprite currentScreenSprite;

    /**
     * Must run on the render thread with a GL context, since it draws both screens immediately;
     * slide picks sliding halves, otherwise rotating halves.
     */
    public TransitionEffects(Screen currentScreen, Screen nextScreen, boolean slide) {
        this.screenWidth = Gdx.graphics.getWidth();
        this.screenHeight = Gdx.graphics.getHeight();
        this.stage = new Stage();
        this.nextScreen = nextScreen;
        this.nextBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, (int)screenWidth, (int)screenHeight, true);
        this.nextBuffer.bind();
        this.nextBuffer.begin();
        // Clearing to fully transparent keeps areas the screen does not paint see-through in the
        // snapshot.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        // The next screen renders once here with the current frame delta, before it is ever shown
        // directly.
        nextScreen.render(Gdx.graphics.getDeltaTime());
        this.nextBuffer.end();
        this.nextScreenSprite = new Sprite(this.nextBuffer.getColorBufferTexture());
        this.nextScreenSprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.currentBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, (int)screenWidth, (int)screenHeight, true);
        this.currentBuffer.begin();
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        currentScreen.render(Gdx.graphics.getDeltaTime());
        this.currentBuffer.end();
        this.currentScreenSprite = new Sprite(this.currentBuffer.getColorBufferTexture());
        this.currentScreenSprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Frame buffer textures are stored upside down relative to sprite coordinates, so both
        // snapshots are flipped to display upright.
        this.currentScreenSprite.flip(false, true);
        this.nextScreenSprite.flip(false, true);
        Image nextImage = new Image(nextScreenSprite);
        nextImage.setBounds(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stage.addActor(nextImage);

        // Split the current screen into two halves that are animated away to reveal the next screen
        TextureRegion[][] regions = TextureRegion.split(currentScreenSprite.getTexture(), Gdx.graphics.getWidth(), Gdx.graphics.getHeight() / 2);
        // Splitting works on the unflipped texture, so each half is flipped again; with an odd
        // height such as 801, each half is 400 pixels tall and one pixel row is left uncovered.
        Sprite firstHalfSprite = new Sprite(regions[0][0]);
        firstHalfSprite.flip(false, true);
        Image firstHalf = new Image(firstHalfSprite);
        firstHalf.setBounds(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight() / 2);
        stage.addActor(firstHalf);
        Sprite secondHalfSprite = new Sprite(regions[1][0]);
        secondHalfSprite.flip(false, true);
        Image secondHalf = new Image(secondHalfSprite);
        secondHalf.setBounds(0, Gdx.graphics.getHeight() / 2, Gdx.graphics.getWidth(), Gdx.graphics.getHeight() / 2);
        stage.addActor(secondHalf);

        if (slide == true) {
            // After a 0.4 second pause both halves travel off screen in one second; for a height
            // of 800 the lower half moves to y -400 and the upper half to y 800.
            firstHalf.addAction(Actions.sequence(Actions.delay(0.4f), Actions.moveTo(0, -(Gdx.graphics.getHeight() / 2), 1.f)));
            // Only the upper half's sequence switches screens; both halves share the same delay
            // and duration, so they finish together.
            secondHalf.addAction(Actions.sequence(Actions.delay(0.4f), Actions.moveTo(0, Gdx.graphics.getHeight(), 1.f), new RunnableAction() {
                @Override
                public void run() {
                    ((Game)Gdx.app.getApplicationListener()).setScreen(TransitionEffects.this.nextScreen);
                }
            }));
        } else {
            // The lower half pivots on its bottom centre and the upper half on its bottom-left
            // corner, turning 90 degrees in opposite directions.
            firstHalf.setOrigin(Gdx.graphics.getWidth() / 2, 0);
            secondHalf.setOrigin(0, 0);
            firstHalf.addAction(Actions.sequence(Actions.delay(0.4f), Actions.rotateTo(90, 1.0f)));
            secondHalf.addAction(Actions.sequence(Actions.delay(0.4f), Actions.rotateTo(-90, 1.0f), new RunnableAction() {
                @Override
                public void run() {
                    ((Game)Gdx.app.getApplicationListener()).setScreen(TransitionEffects.this.nextScreen);
                }
            }));
        }
    }

    @Override
    public void render(float delta) {
        // An opaque black clear fills whatever the moving halves uncover beyond the next screen's
        // snapshot.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        Gdx.gl.glEnable(GL20.GL_LINEAR);
        // Acting before drawing lets the actions, including the final screen switch, take effect
        // in this frame.
        stage.act(delta);
        stage.draw();
    }

    /**
     * The last frame of the transition is drawn after the switch, so the stage and both frame
     * buffers are released on the next frame.
     */
    @Override
    public void hide() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                dispose();
            }
        });
    }

    @Override
    public void dispose() {
        // The frame buffers own the colour textures the sprites draw from, so releasing them frees
        // the snapshots too.
        stage.dispose();
        nextBuffer.dispose();
        currentBuffer.dispose();
    }
}
