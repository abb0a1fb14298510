/*
 * The main menu, drawn on a 480x800 stage. It holds a background, three mode buttons and a privacy
 * button in group, plus two overlay groups: groupPannel, which chooses the player count, and
 * exitPannel, which confirms exit. The overlays are added to the stage last, so they draw on top.
 * Opening an overlay makes group untouchable, so taps reach only the overlay. Closing it clears
 * that group and re-enables group, and an empty overlay group means the overlay is closed. Each
 * show builds a new stage, and hide disposes it.
 */
package com.renridex.ludo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.renridex.tenblockpuzzlegame.MainMenu;

public class MainMenuScreen implements Screen {
    Stage stage;
    Image imgPuzzle, imgLocalPlay, imgSystemPlay,privacyBtn;
    public static Ads ads;
    /**
     * group holds the menu buttons that are disabled while an overlay is open. groupPannel and
     * exitPannel are filled only while their overlays are open.
     */
    Group group,groupPannel,exitPannel;

    @Override
    public void dispose() {
    }

    @Override
    public void hide() {
        // show builds a new stage each time, so the one left behind goes with its batch.
        stage.dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The stage is drawn before it acts, so each frame shows the result of the previous
        // frame's actions.
        stage.draw();
        stage.act();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
        // update is called without centring, so the camera is set by hand to the world centre,
        // (240, 400).
        stage.getCamera().position.x = 480 / 2;
        stage.getCamera().position.y = 800 / 2;
        stage.getCamera().update();
    }

    @Override
    public void resume() {
    }

    @Override
    public void show() {
        // The coordinates below are in this 480x800 virtual space, which is stretched to fill the
        // screen whatever its aspect ratio.
        stage = new Stage(new StretchViewport(480,800));

        group = new Group();
        groupPannel = new Group();
        groupPannel.setPosition(0, 0);
        exitPannel = new Group();
        exitPannel.setPosition(0, 0);
        // The background goes onto the stage before the groups, so it draws beneath all of them.
        MyActor.getImage("image/mainbg.jpg", 0, 0, 480, 800, 1, 0, true, Touchable.disabled, stage);
        imgSystemPlay = MyActor.getImage("image/computer.png", 30, 350, 190, 190, 1, 1, true, Touchable.enabled, group);
        imgLocalPlay = MyActor.getImage("image/localmultiplayer.png", 260, 350, 190, 190, 1, 1, true, Touchable.enabled, group);
        imgPuzzle = MyActor.getImage("image/onlineMultiplayer.png", 175, 190, 140, 140, 1, 1, true, Touchable.enabled, group);
        privacyBtn = MyActor.getImage("image/privicypolicy.png", 165, 120, 150, 43, 1, 1, true, Touchable.enabled, group);


        // Attached to the stage's root, so it receives key events when no actor has keyboard
        // focus.
        stage.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
                    // BACK first closes the player panel if it is open. Otherwise it opens the
                    // exit panel. If the exit panel is already showing, it is not rebuilt, but
                    // another interstitial is still requested.
                    if (groupPannel.getChildren().size > 0) {
                        groupPannel.clear();
                        group.setTouchable(Touchable.enabled);
                        return false;
                    } else {
                        show_Exit_Pannel();
                        group.setTouchable(Touchable.disabled);
                        // Checked for null because the game may have been built without an Ads.
                        if (MyGdxGame.ads != null)
                            MyGdxGame.ads.showInterstitalPageAd();
                    }
                }
                return false;
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return false;
            }
        });

        // touchDown switches screens on press, not release. The computer button passes 1 as the
        // second argument, and the select panel passes 2, 3 or 4.
        imgSystemPlay.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                ((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 1));
                return false;
            }
        });

        imgLocalPlay.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Taps pass through the panel's Touchable.disabled images to whatever is
                // underneath. Disabling group stops them from reaching the menu buttons.
                group.setTouchable(Touchable.disabled);
                show_Select_Pannel();
                return false;
            }
        });

        imgPuzzle.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenu());
                return false;
            }
        });
        privacyBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Sends the request to the platform, where AndroidLauncher opens the privacy link
                // through GameInfo.
                MyGdxGame.ads.privacy_Policy();
                return false;
            }
        });

        stage.addActor(group);
        stage.addActor(groupPannel);
        stage.addActor(exitPannel);
        // With setCatchBackKey, BACK reaches keyDown above instead of leaving the Activity.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
    }

    /**
     * Builds the panel only when groupPannel is empty, so repeated taps don't stack copies.
     * Clearing the group removes the images with their listeners, and the next call rebuilds them.
     */
    public void show_Select_Pannel() {
        if (groupPannel.getChildren().size == 0) {
            MyActor.getImage("image/blackrect.png", 0, 0, 480, 800, 1, 1, true, Touchable.disabled, groupPannel);
            MyActor.getImage("image/selectpannel.png", 15, 180, 450, 430, 1, 1, true, Touchable.disabled, groupPannel);
            Image closeBtn = MyActor.getImage("image/closebtn.png", 400, 510, 50, 55, 1, 1, true, Touchable.enabled, groupPannel);
            Image twoPlayerBtn = MyActor.getImage("btn/2p.png", 85, 450, 329, 87, 1, 1, true, Touchable.enabled, groupPannel);
            Image threePlayerBtn = MyActor.getImage("btn/3p.png", 85, 350, 329, 87, 1, 1, true, Touchable.enabled, groupPannel);
            Image fourPlayerBtn = MyActor.getImage("btn/4p.png", 85, 250, 329, 87, 1, 1, true, Touchable.enabled, groupPannel);
            groupPannel.addAction(Actions.delay(0.5f, Actions.sequence(Actions.scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
                public void run() {
                }
            }))));

            twoPlayerBtn.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 2));
                    return false;
                }
            });
            threePlayerBtn.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 3));
                    return false;
                }
            });

            fourPlayerBtn.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen(0, 4));
                    return false;
                }
            });
            closeBtn.addListener(new InputListener() {
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Same close path as the BACK key: clear the overlay, then make the menu
                    // touchable again.
                    groupPannel.clear();
                    group.setTouchable(Touchable.enabled);
                    return false;
                }
            });

        }
    }

    /**
     * Builds the exit overlay only when it is not already showing. "No" clears it and re-enables
     * the menu, and "yes" asks libGDX to exit.
     */
    public void show_Exit_Pannel() {
        if (exitPannel.getChildren().size == 0) {
            MyActor.getImage("image/blackrect.png", 0, 0, 480, 800, 1, 1, true, Touchable.disabled, exitPannel);
            MyActor.getImage("image/mainexit.png", 95, 300, 300, 190, 1, 1, true, Touchable.disabled, exitPannel);

            Image no = MyActor.getImage("image/no.png", 128, 315, 100, 50, 1, 1, true, Touchable.enabled, exitPannel);
            Image yes = MyActor.getImage("image/yes.png", 258, 315, 100, 50, 1, 1, true, Touchable.enabled, exitPannel);
            exitPannel.addAction(Actions.delay(0.5f, Actions.sequence(Actions.scaleTo(1f, 1f, 0.1f))));

            no.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (exitPannel.getChildren().size > 0) {
                        exitPannel.clear();
                        group.setTouchable(Touchable.enabled);
                        return false;
                    } else {
                        return false;
                    }
                }
            });
            yes.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    group.setTouchable(Touchable.enabled);
                    // Gdx.app.exit only requests an exit; the normal pause and dispose sequence
                    // follows after the current frame.
                    Gdx.app.exit();
                    return false;
                }
            });
        }
    }

}
