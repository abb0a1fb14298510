/*
 * Checks the Ludo rules and turn flow: some tests tap the dice at 240,120, inside its 80x80 image
 * at 200,80, and the tokens as a player would; others set steps and turn directly and call rolled
 * or choose with a chosen value, reading and changing the screen's package-visible fields.
 */
package com.renridex.ludo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {
    static final int Y = PlayScreen.YARD;

    /**
     * setScreen runs show, so token images and listeners exist before a test calls rolled.
     */
    private static PlayScreen open(Device device, int players) {
        PlayScreen game = new PlayScreen(0, players);
        ((Game) Gdx.app.getApplicationListener()).setScreen(game);
        return game;
    }

    /**
     * Half a second lets the 0.3-second move action finish, then the tap hits the centre of the
     * 26x26 token, whose position is its lower-left corner.
     */
    private static void tapToken(Device device, PlayScreen game, int seat, int t) {
        device.play(0.5f);
        Image token = game.tokens[seat][t];
        device.tap(token.getX() + 13, token.getY() + 13);
    }

    @Test
    public void againstTheComputerItRollsAndMovesByItselfAfterYourMove() {
        Device device = new Device().atMenu();
        device.tap(125, 445);
        PlayScreen game = (PlayScreen) device.screen();
        // One token per side already on the track, so any roll can move something instead of only
        // a 6.
        game.steps[0][0] = 1;
        game.steps[2][0] = 1;
        while (game.turn == 0) {
            if (game.choosing) {
                tapToken(device, game, 0, 0);
            } else {
                device.tap(240, 120);
                assertNotNull(game.diceAnim.getStage());
            }
            device.play(0.7f);
        }
        assertNotEquals(1, game.steps[0][0]);
        assertEquals(2, game.turn);
        int before = game.steps[2][0];
        device.play(1);
        device.tap(240, 120);
        while (game.turn == 2)
            device.play(0.1f);
        assertNotEquals(before, game.steps[2][0]);
    }

    @Test
    public void threePlayersFromThePanelTakeTurnsInSeatOrder() {
        Device device = new Device().atMenu();
        device.tap(355, 445);
        device.tap(250, 393);
        PlayScreen game = (PlayScreen) device.screen();
        assertArrayEquals(new boolean[]{true, true, true, false}, game.playing);
        // A seat is recorded only when the turn changes, so a 6 that keeps the turn adds nothing;
        // nextTurn skips seat 3, which is not in play.
        List<Integer> turns = new ArrayList<>(Arrays.asList(game.turn));
        while (turns.size() < 7) {
            if (game.choosing)
                tapToken(device, game, game.turn, 0);
            else
                device.tap(240, 120);
            device.play(0.7f);
            if (game.turn != turns.get(turns.size() - 1))
                turns.add(game.turn);
        }
        assertEquals(Arrays.asList(0, 1, 2, 0, 1, 2, 0), turns);
    }

    @Test
    public void tokensLeaveTheYardOnlyOnASixWhichRollsAgainAndTheTurnPassesWithNoMove() {
        Device device = new Device();
        PlayScreen game = open(device, 4);
        // With every token in the yard a 5 moves nothing, so the turn passes to seat 1.
        game.rolled(5);
        assertArrayEquals(new int[]{Y, Y, Y, Y}, game.steps[0]);
        assertEquals(1, game.turn);

        game.rolled(6);
        assertTrue(game.choosing);
        tapToken(device, game, 2, 2);
        assertArrayEquals(new int[]{Y, Y, Y, Y}, game.steps[2]);
        tapToken(device, game, 1, 2);
        assertArrayEquals(new int[]{Y, Y, 0, Y}, game.steps[1]);
        assertEquals(1, game.turn);
        // The 6 keeps the turn for seat 1 and clears roll so the dice can be rolled again.
        assertEquals(0, game.roll);

        game.rolled(3);
        assertArrayEquals(new int[]{Y, Y, 3, Y}, game.steps[1]);
        assertEquals(2, game.turn);
    }

    @Test
    public void landingOnAnotherColourSendsItHomeExceptOnAStartSquare() {
        Device device = new Device();
        PlayScreen game = open(device, 4);
        game.steps[0][0] = 16;
        game.steps[1][0] = 5;
        // Seat 0 at step 16 is square 16 and seat 1 at step 5 is square 13 plus 5, 18; rolling 2
        // lands seat 0 on 18 and sends seat 1 to its yard.
        game.rolled(2);
        assertEquals(18, game.steps[0][0]);
        assertEquals(Y, game.steps[1][0]);

        game.turn = 0;
        game.steps[0][0] = 10;
        game.steps[1][0] = 0;
        // Step 13 for seat 0 and step 0 for seat 1 are both square 13, a start square, so nothing
        // is captured.
        game.rolled(3);
        assertEquals(13, game.steps[0][0]);
        assertEquals(0, game.steps[1][0]);
    }

    @Test
    public void aGameAgainstTheComputerIsPlayedToAWinnerThroughTaps() {
        // A fixed seed makes the roll sequence repeatable; the 2000-pass cap keeps the loop
        // finite.
        MathUtils.random.setSeed(7);
        Device device = new Device().atMenu();
        device.tap(125, 445);
        PlayScreen game = (PlayScreen) device.screen();
        for (int rolls = 0; game.winner < 0 && rolls < 2000; rolls++) {
            if (game.computer[game.turn]) {
                device.play(0.1f);
                continue;
            }
            if (game.choosing) {
                int t = 0;
                while (!game.canMove(0, t))
                    t++;
                tapToken(device, game, 0, t);
            } else {
                device.tap(240, 120);
            }
            device.play(0.7f);
        }
        int[] home = {PlayScreen.HOME, PlayScreen.HOME, PlayScreen.HOME, PlayScreen.HOME};
        assertArrayEquals(home, game.steps[game.winner]);
        assertEquals(1, game.fontstage.getActors().size);
        device.tap(240, 100);
        assertTrue(device.screen() instanceof MainMenuScreen);
    }

    @Test
    public void reachingHomeNeedsTheExactRoll() {
        Device device = new Device();
        PlayScreen game = open(device, 2);
        game.steps[0][3] = 53;
        // 53 plus 4 is 57, past home at 56, and the yard tokens need a 6, so the turn goes to seat
        // 2.
        game.rolled(4);
        assertEquals(53, game.steps[0][3]);
        assertEquals(2, game.turn);

        game.turn = 0;
        game.rolled(3);
        assertEquals(PlayScreen.HOME, game.steps[0][3]);
    }

    @Test
    public void theComputerPrefersACaptureThenHomeThenLeavingTheYardThenTheFurthestToken() {
        Device device = new Device();
        PlayScreen game = open(device, 1);
        game.turn = 2;
        game.roll = 6;
        // Rolling 6, token 2 goes to step 20, square 26 plus 20, 46, where seat 0's token stands:
        // 300; token 3 reaches home: 200; token 0 leaves onto start square 26: 100.
        game.steps[2] = new int[]{Y, 10, 14, 50};
        game.steps[0][0] = 46;
        assertEquals(2, game.choose());
        game.steps[0][0] = Y;
        assertEquals(3, game.choose());
        game.steps[2][3] = 40;
        // Token 3 at 40 can neither capture nor reach home, so leaving the yard at 100 beats the
        // step values; once token 0 is at 5, token 3 at 46 leads.
        assertEquals(0, game.choose());
        game.steps[2][0] = 5;
        assertEquals(3, game.choose());
    }

    @Test
    public void backReturnsToTheLudoMenu() {
        Device device = new Device();
        open(device, 2);
        device.back();
        assertTrue(device.screen() instanceof MainMenuScreen);
    }
}
