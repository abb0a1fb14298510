package com.renridex.ludo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.renridex.tenblockpuzzlegame.FontActor;

import java.util.Arrays;

/**
 * The Ludo game on a 15x15 grid of 30-unit cells. Seats go clockwise from the top-left yard. A
 * token's step counts from its own start square: -1 in the yard, 0 to 50 on the track, 51 to 55 in
 * its home column and 56 home. Text sits on its own stage, drawn after the images.
 */
public class PlayScreen extends ScreenAdapter {
    static final int YARD = -1, HOME = 56;
    static final String[] NAMES = {"RED", "GREEN", "YELLOW", "BLUE"};
    // Seat 0's quarter of the track from its start square, as {column, row} with row 0 at the top.
    // The other seats' quarters are the same cells turned by 90 degrees per seat.
    private static final int[][] QUARTER = {{1, 6}, {2, 6}, {3, 6}, {4, 6}, {5, 6}, {6, 5}, {6, 4}, {6, 3}, {6, 2}, {6, 1}, {6, 0}, {7, 0}, {8, 0}};
    private static final int[][] YARD_SPOTS = {{1, 1}, {4, 1}, {1, 4}, {4, 4}};

    Stage stage, fontstage;
    final int[][] steps = new int[4][4];
    final boolean[] playing = new boolean[4], computer = new boolean[4];
    int turn, roll, winner = -1;
    boolean rolling, choosing;
    Image[][] tokens = new Image[4][4];
    AnimationFun diceAnim;
    FontActor rollLabel, turnLabel;

    /**
     * first is the seat that moves first. players 1 is one player against the computer on the
     * opposite seat, 2 is two players on opposite seats, 3 and 4 that many seats in turn.
     */
    public PlayScreen(int first, int players) {
        turn = first;
        for (int[] seat : steps)
            Arrays.fill(seat, YARD);
        if (players <= 2) {
            playing[first] = playing[(first + 2) % 4] = true;
            computer[(first + 2) % 4] = players == 1;
        } else {
            for (int i = 0; i < players; i++)
                playing[(first + i) % 4] = true;
        }
    }

    // Turns a cell 90 degrees clockwise about the board's centre, times times.
    static int[] turnCell(int c, int r, int times) {
        for (int i = 0; i < times; i++) {
            int t = c;
            c = 14 - r;
            r = t;
        }
        return new int[]{c, r};
    }

    // The board cell of a seat's token at a step from 0 to 56. Home is the cell beside the centre.
    static int[] cell(int seat, int step) {
        if (step > 50)
            return turnCell(step - 50, 7, seat);
        int square = (13 * seat + step) % 52;
        return turnCell(QUARTER[square % 13][0], QUARTER[square % 13][1], square / 13);
    }

    // The track square, 0 to 51, that a seat's step stands on, or -1 off the track.
    static int square(int seat, int step) {
        return step < 0 || step > 50 ? -1 : (13 * seat + step) % 52;
    }

    static float cellX(int column) {
        return 15 + column * 30;
    }

    static float cellY(int row) {
        return 620 - row * 30;
    }

    private static void cellImage(String path, int[] cell, Group board) {
        MyActor.getImage(path, cellX(cell[0]), cellY(cell[1]), 30, 30, 0, 0, true, Touchable.disabled, board);
    }

    @Override
    public void show() {
        stage = new Stage(new StretchViewport(480, 800));
        fontstage = new Stage(new StretchViewport(480, 800));
        MyActor.getImage("image/mainbg.jpg", 0, 0, 480, 800, 0, 0, true, Touchable.disabled, stage);

        Group board = new Group();
        for (int seat = 0; seat < 4; seat++) {
            int[] a = turnCell(0, 0, seat), b = turnCell(5, 5, seat);
            MyActor.getImage("ludo/cell" + seat + ".png", cellX(Math.min(a[0], b[0])), cellY(Math.max(a[1], b[1])), 180, 180, 0, 0, true, Touchable.disabled, board);
            for (int step = 0; step < 13; step++)
                cellImage(step == 0 ? "ludo/cell" + seat + ".png" : "ludo/cell.png", cell(seat, step), board);
            for (int step = 51; step < HOME; step++)
                cellImage("ludo/cell" + seat + ".png", cell(seat, step), board);
        }
        MyActor.getImage("ludo/center.png", cellX(6), cellY(8), 90, 90, 0, 0, true, Touchable.disabled, board);
        board.setTouchable(Touchable.disabled);
        stage.addActor(board);

        for (int seat = 0; seat < 4; seat++) {
            if (!playing[seat])
                continue;
            for (int t = 0; t < 4; t++) {
                final int s = seat, token = t;
                tokens[seat][t] = MyActor.getImage("ludo/token" + seat + ".png", 0, 0, 26, 26, 13, 13, true, Touchable.enabled, stage);
                place(seat, t, 0);
                tokens[seat][t].addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // Only the seat in turn, and only while it picks among several tokens.
                        if (choosing && s == turn && canMove(s, token))
                            move(token);
                        return false;
                    }
                });
            }
        }

        Image dice = MyActor.getImage("ludo/dice.png", 200, 80, 80, 80, 40, 40, true, Touchable.enabled, stage);
        TextureRegion[] faces = TextureRegion.split(new Texture(Gdx.files.internal("ludo/dicefaces.png")), 64, 64)[0];
        diceAnim = new AnimationFun(faces, 0.08f, Animation.PlayMode.LOOP, 200, 80, 80, 80);
        dice.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!computer[turn])
                    rollDice();
                return false;
            }
        });

        turnLabel = new FontActor(240, 720, NAMES[turn]);
        turnLabel.setScale(2);
        rollLabel = new FontActor(340, 130, "");
        rollLabel.setScale(3);
        fontstage.addActor(turnLabel);
        fontstage.addActor(rollLabel);

        stage.addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == Keys.BACK || keycode == Keys.ESCAPE)
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenuScreen());
                return false;
            }
        });
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
    }

    // Moves a token's image to its cell, or to its spot in the yard, over the given seconds.
    private void place(int seat, int t, float duration) {
        int step = steps[seat][t];
        int[] cell = step == YARD ? turnCell(YARD_SPOTS[t][0], YARD_SPOTS[t][1], seat) : cell(seat, step);
        tokens[seat][t].addAction(Actions.moveTo(cellX(cell[0]) + 2, cellY(cell[1]) + 2, duration));
    }

    boolean canMove(int seat, int t) {
        int step = steps[seat][t];
        return step == YARD ? roll == 6 : step + roll <= HOME;
    }

    // Whether another colour's token stands on the seat's square at this step, start squares
    // aside. With send, every such token goes back to its yard.
    boolean captures(int seat, int step, boolean send) {
        int square = square(seat, step);
        boolean hit = false;
        if (square < 0 || square % 13 == 0)
            return false;
        for (int other = 0; other < 4; other++) {
            for (int t = 0; t < 4; t++) {
                if (other != seat && square(other, steps[other][t]) == square) {
                    hit = true;
                    if (send) {
                        steps[other][t] = YARD;
                        place(other, t, 0.3f);
                    }
                }
            }
        }
        return hit;
    }

    void rollDice() {
        if (winner >= 0 || roll > 0 || rolling)
            return;
        rolling = true;
        MyGdxGame.soundcontent.getSound("tap").play();
        stage.addActor(diceAnim);
        stage.addAction(Actions.delay(0.6f, Actions.run(new Runnable() {
            @Override
            public void run() {
                diceAnim.remove();
                rolled(MathUtils.random(1, 6));
            }
        })));
    }

    // Shows the roll, then passes the turn when no token can move, moves the only one that can, or
    // waits for a tap on one; the computer picks its own after a short delay.
    void rolled(int value) {
        rolling = false;
        roll = value;
        rollLabel.setText(String.valueOf(value));
        int movable = -1, count = 0;
        for (int t = 0; t < 4; t++) {
            if (canMove(turn, t)) {
                movable = t;
                count++;
            }
        }
        if (count == 0) {
            nextTurn(false);
        } else if (computer[turn]) {
            stage.addAction(Actions.delay(0.5f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    move(choose());
                }
            })));
        } else if (count == 1) {
            move(movable);
        } else {
            choosing = true;
        }
    }

    // The computer's pick: a capture first, then reaching home, then leaving the yard, else the
    // token furthest along.
    int choose() {
        int best = -1, bestValue = -1;
        for (int t = 0; t < 4; t++) {
            if (!canMove(turn, t))
                continue;
            int from = steps[turn][t], to = from == YARD ? 0 : from + roll;
            int value = captures(turn, to, false) ? 300 : to == HOME ? 200 : from == YARD ? 100 : from;
            if (value > bestValue) {
                bestValue = value;
                best = t;
            }
        }
        return best;
    }

    void move(int t) {
        choosing = false;
        steps[turn][t] = steps[turn][t] == YARD ? 0 : steps[turn][t] + roll;
        MyGdxGame.soundcontent.getSound("drop").play();
        place(turn, t, 0.3f);
        captures(turn, steps[turn][t], true);
        for (int step : steps[turn]) {
            if (step != HOME) {
                nextTurn(roll == 6);
                return;
            }
        }
        showWinner();
    }

    // A 6 keeps the turn; otherwise it goes to the next seat in play.
    void nextTurn(boolean again) {
        roll = 0;
        if (!again) {
            do {
                turn = (turn + 1) % 4;
            } while (!playing[turn]);
        }
        turnLabel.setText(NAMES[turn]);
        if (computer[turn]) {
            stage.addAction(Actions.delay(0.6f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    rollDice();
                }
            })));
        }
    }

    private void showWinner() {
        winner = turn;
        Group panel = new Group();
        Image back = MyActor.getImage("image/blackrect.png", 0, 0, 480, 800, 1, 1, true, Touchable.enabled, panel);
        MyActor.getImage("ludo/winpanel.png", 90, 300, 300, 190, 1, 1, true, Touchable.disabled, panel);
        back.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenuScreen());
                return false;
            }
        });
        stage.addActor(panel);
        fontstage.clear();
        FontActor text = new FontActor(240, 410, NAMES[winner] + " WINS");
        text.setScale(2);
        fontstage.addActor(text);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
        stage.act(delta);
        fontstage.draw();
        fontstage.act(delta);
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
        fontstage.getViewport().update(width, height, true);
    }
}
