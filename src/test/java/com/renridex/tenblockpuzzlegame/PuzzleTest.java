/*
 * Robolectric tests that drive the ten-block puzzle through the Device harness with taps, touch
 * drags and played time, then check the static state that GamePlay, GenerateShape and MainMenu
 * expose, along with what the stage shows. Every game starts through puzzleMenu and game, which
 * tap through the Ludo menu and the puzzle menu. They then wait so that the buttons and the first
 * tray shapes have slid in before any drag. The helpers share one cell geometry: 48-pixel cells,
 * with row 0 at the top. fill writes that grid, and drop, placed, fits and empty read it back in
 * board-matrix or screen terms. Shapes are always anchored by their bottom-left cell.
 */
package com.renridex.tenblockpuzzlegame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.MotionEvent;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.renridex.ludo.Device;
import com.renridex.ludo.MainMenuScreen;
import com.renridex.ludo.MyGdxGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    /**
     * Rebuilds the shown string from the glyph ids of each layout run, reading every id as a
     * character code, so "10:00" reads back as typed.
     */
    static String text(FontActor actor) {
        StringBuilder text = new StringBuilder();
        for (GlyphLayout.GlyphRun run : actor.layout.runs)
            for (BitmapFont.Glyph glyph : run.glyphs)
                text.append((char) glyph.id);
        return text.toString();
    }

    /** The Ludo menu's puzzle button, then the puzzle menu's buttons slide in. */
    static Device puzzleMenu(boolean tutorialSeen) {
        // The flag is static and is set before any game opens: false makes the next GamePlay run
        // its tutorial.
        GamePlay.help_Complete = tutorialSeen;
        Device device = new Device().atMenu();
        // The tap opens the puzzle menu. The 1.3 seconds let its buttons finish sliding in, so
        // later taps land on them.
        device.tap(245, 260);
        device.play(1.3f);
        return device;
    }

    /** A game in the given mode, its first shapes in their tray slots. */
    static Device game(boolean timeMode) {
        Device device = puzzleMenu(true);
        // As the first test asserts, y 273 opens time mode and y 353 opens normal mode. The one
        // second lets the first shapes reach their tray slots.
        device.tap(240, timeMode ? 273 : 353);
        device.play(1);
        return device;
    }

    /** A block on the board, as the game places one. */
    static void fill(int row, int column) {
        // A value of 1 marks the cell as taken for the game's fit and clear checks. The image
        // gives the stage a square at that cell. For example, row 9, column 2 gets x 96 and y 800
        // - (120 + 432) = 248.
        GamePlay.board_Matrix[row][column] = 1;
        Image square = new Image(Load_Bitmap.square[1]);
        square.setBounds(column * 48, 800 - (120 + row * 48), 48, 48);
        GamePlay.stage.addActor(square);
    }

    /** Drags a tray slot's shape and drops it with its bottom-left cell on row 9 at the column. */
    static void drop(Device device, float slotX, Group shape, int column) {
        drop(device, slotX, shape, 9, column);
    }

    /** Drags a tray slot's shape and drops it with its bottom-left cell at the row and column. */
    static void drop(Device device, float slotX, Group shape, int row, int column) {
        // The pointer goes down on the tray slot at y 150 and is released where the shape's centre
        // x is half its width plus 10 plus 48 per column, and y is 260 plus 48 per row above row
        // 9. For example, row 5 gives y 452.
        float x = shape.getWidth() / 2 + 10 + 48 * column, y = 260 + 48 * (9 - row);
        device.touch(MotionEvent.ACTION_DOWN, slotX, 150);
        device.touch(MotionEvent.ACTION_MOVE, x, y);
        device.touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Whether the shape's blocks stand on the board with its bottom-left cell at the row and column. */
    static boolean placed(int[][] shape, int row, int column) {
        // Shape row i maps to board row row + 1 - length + i. A three-row shape at row 9 covers
        // rows 7 to 9. Every cell of the bounding box must match, so a 0 in the shape needs a free
        // board cell.
        for (int i = 0; i < shape.length; i++)
            for (int j = 0; j < shape[i].length; j++)
                if (shape[i][j] != (GamePlay.board_Matrix[row + 1 - shape.length + i][column + j] > 0 ? 1 : 0))
                    return false;
        return true;
    }

    /** Whether the shape's blocks all fall on free cells with its bottom-left cell at the row and column. */
    static boolean fits(int[][] shape, int row, int column) {
        // The shape must have room above its bottom row and within the ten columns. The width is
        // taken from the first shape row. Only the shape's 1-cells are checked against taken board
        // cells.
        if (row + 1 < shape.length || column + shape[0].length > 10)
            return false;
        for (int i = 0; i < shape.length; i++)
            for (int j = 0; j < shape[i].length; j++)
                if (shape[i][j] == 1 && GamePlay.board_Matrix[row + 1 - shape.length + i][column + j] > 0)
                    return false;
        return true;
    }

    /** How many sounds the game has played so far. */
    static int played() {
        // Reads the private SoundPool behind the game's "tap" sound by reflection. It then counts
        // the plays that Robolectric's shadow of that pool has recorded.
        SoundPool pool = ReflectionHelpers.getField(MyGdxGame.soundcontent.getSound("tap"), "soundPool");
        return ((List<?>) ReflectionHelpers.getField(shadowOf(pool), "playedSounds")).size();
    }

    /** Whether the board tile shows at the cell, its square gone. */
    static boolean empty(int row, int column) {
        // Hits the stage at the cell's centre: row 0 gives y 704, which is 24 below its top at
        // 680. The cell counts as empty only when the actor found is the board tile named "mat".
        return "mat".equals(GamePlay.stage.hit(column * 48 + 24, 704 - 48 * row, false).getName());
    }

    /**
     * Counts the shape's 1-cells. Each placed block scores 10, so the score checks multiply by
     * this count.
     */
    static int blocks(int[][] shape) {
        int n = 0;
        for (int[] row : shape)
            for (int cell : row)
                n += cell;
        return n;
    }

    @Test
    public void menuOpensBothModesTogglesSoundAndMusicAndBackLeavesGameAndMenu() {
        Device device = puzzleMenu(true);
        // (355, 752) toggles sound, and (435, 752) toggles music together with the "music" track.
        device.tap(355, 752);
        device.play(0.3f);
        assertFalse(MainMenu.issound);
        device.tap(355, 752);
        device.play(0.3f);
        assertTrue(MainMenu.issound);
        device.tap(435, 752);
        device.play(0.3f);
        assertFalse(MainMenu.ismusic);
        assertFalse(MyGdxGame.soundcontent.getMusic("music").isPlaying());
        device.tap(435, 752);
        device.play(0.3f);
        assertTrue(MainMenu.ismusic);
        assertTrue(MyGdxGame.soundcontent.getMusic("music").isPlaying());

        device.tap(240, 353);
        device.play(0.3f);
        assertTrue(device.screen() instanceof GamePlay);
        assertFalse(MainMenu.time_Mode);
        // One back press leaves the game for the puzzle menu. From the menu, a second back press
        // returns to the Ludo MainMenuScreen.
        device.back();
        assertTrue(device.screen() instanceof MainMenu);
        device.play(1.3f);
        device.tap(240, 273);
        device.play(0.3f);
        assertTrue(device.screen() instanceof GamePlay);
        assertTrue(MainMenu.time_Mode);
        device.back();
        device.back();
        assertTrue(device.screen() instanceof MainMenuScreen);
    }

    @Test
    public void withSoundOffTheMenuButtonsPlayNoTap() {
        // Sound is set on first, so the next tap turns it off and the played count is taken while
        // it is off. The last two lines restore both static flags for later tests.
        MainMenu.issound = true;
        Device device = puzzleMenu(true);
        device.tap(355, 752);
        device.play(0.3f);
        int played = played();
        device.tap(435, 752);
        device.play(0.3f);
        device.tap(240, 353);
        device.play(0.3f);
        assertTrue(device.screen() instanceof GamePlay);
        assertEquals(played, played());
        MainMenu.issound = true;
        MainMenu.ismusic = true;
    }

    @Test
    public void firstGameTutorialCompletesARowAndUnlocksInput() {
        Device device = puzzleMenu(false);
        device.tap(240, 353);
        device.play(0.3f);
        // While the tutorial runs, back is ignored and the game stays on screen.
        device.back();
        assertTrue(device.screen() instanceof GamePlay);
        // After 7.5 seconds the scripted tutorial is complete. Row 2 is cleared, blocks remain at
        // column 0 in rows 1 and 3, and back works again.
        device.play(7.5f);
        assertTrue(GamePlay.help_Complete);
        assertArrayEquals(new int[10], GamePlay.board_Matrix[2]);
        assertTrue(GamePlay.board_Matrix[1][0] > 0 && GamePlay.board_Matrix[3][0] > 0);
        device.back();
        assertTrue(device.screen() instanceof MainMenu);
    }

    @Test
    public void shapesAreDroppedOnFreeCellsReturnWhenBlockedAndRotateOnATap() {
        Device device = game(false);
        int[][] first = GenerateShape.shape1Array;
        drop(device, 82.5f, GenerateShape.shape1, 0);
        assertNull(GenerateShape.shape1);
        assertTrue(placed(first, 9, 0));
        assertEquals(blocks(first) * 10, GamePlay.score);
        assertEquals(String.valueOf(GamePlay.score), text(GamePlay.label_score1));

        // A 3x3 block in rows 7 to 9 and columns 4 to 6 blocks the second shape at column 4. That
        // drop must fail, and after half a second the shape is back centred on its slot with the
        // score unchanged.
        for (int row = 7; row < 10; row++)
            for (int column = 4; column < 7; column++)
                fill(row, column);
        drop(device, 242.5f, GenerateShape.shape2, 4);
        device.play(0.5f);
        assertNotNull(GenerateShape.shape2);
        assertEquals(242.5f - GenerateShape.shape2.getWidth() / 2, GenerateShape.shape2.getX(), 0.01f);
        assertEquals(blocks(first) * 10, GamePlay.score);
        int[][] second = GenerateShape.shape2Array;
        drop(device, 242.5f, GenerateShape.shape2, 7);
        assertNull(GenerateShape.shape2);
        assertTrue(placed(second, 9, 7));

        int[][] third = GenerateShape.shape3Array;
        // A tap with no drag turns the shape. The expected form is a clockwise turn: [[1,0],[1,1]]
        // becomes [[1,1],[1,0]].
        device.tap(402.5f, 150);
        device.play(0.3f);
        int[][] turned = new int[third[0].length][third.length];
        for (int i = 0; i < turned.length; i++)
            for (int j = 0; j < turned[i].length; j++)
                turned[i][j] = third[third.length - 1 - j][i];
        assertArrayEquals(turned, GenerateShape.shape3Array);
        drop(device, 402.5f, GenerateShape.shape3, 5, 0);
        assertTrue(placed(turned, 5, 0));
        // Placing the third shape empties the tray, which is refilled, so three shapes are left.
        assertEquals(3, GamePlay.shape_left);
    }

    @Test
    public void aFullRowIsClearedForAHundredWithItsEffectsAndSquaresGone() {
        Device device = game(false);
        int[][] shape = GenerateShape.shape1Array;
        int[] bottom = shape[shape.length - 1];
        // Fills row 9 except where the shape's bottom row has blocks. Columns past the shape's
        // width are always filled, so the drop at column 0 completes the row.
        for (int column = 0; column < 10; column++)
            if (column >= bottom.length || bottom[column] == 0)
                fill(9, column);
        drop(device, 82.5f, GenerateShape.shape1, 0);
        assertArrayEquals(new int[10], GamePlay.board_Matrix[9]);
        assertEquals(blocks(shape) * 10 + 100, GamePlay.score);
        // Three seconds let the row's particle effects finish and its squares leave the stage.
        device.play(3);
        for (com.badlogic.gdx.graphics.g2d.ParticleEffect effect : GamePlay.peffect[0])
            assertTrue(effect.isComplete());
        for (int column = 0; column < 10; column++)
            assertTrue(empty(9, column));
    }

    @Test
    public void aRowAndAColumnCompletedByOneShapeAreBothCleared() {
        Device device = game(false);
        int[][] shape = GenerateShape.shape1Array;
        int[] bottom = shape[shape.length - 1];
        int column = 0;
        // The first block in the shape's bottom row picks the column that will be completed along
        // with row 9.
        while (bottom[column] == 0)
            column++;
        for (int c = 0; c < 10; c++)
            if (c >= bottom.length || bottom[c] == 0)
                fill(9, c);
        // Rows above the shape are filled. Inside the shape's rows, using shape row row - 10 +
        // length, only the cells the shape leaves free are filled.
        for (int row = 0; row < 9; row++)
            if (row < 10 - shape.length || shape[row - 10 + shape.length][column] == 0)
                fill(row, column);
        drop(device, 82.5f, GenerateShape.shape1, 0);
        // One row and one column each add 100 on top of the blocks' score.
        assertEquals(blocks(shape) * 10 + 200, GamePlay.score);
        device.play(3);
        for (int i = 0; i < 10; i++) {
            assertTrue(GamePlay.board_Matrix[9][i] == 0 && empty(9, i));
            assertTrue(GamePlay.board_Matrix[i][column] == 0 && empty(i, column));
        }
        // The shape's cells above its bottom row, outside the cleared column, must still show
        // squares exactly where the shape has blocks.
        for (int i = 0; i < shape.length - 1; i++)
            for (int j = 0; j < shape[i].length; j++)
                if (j != column)
                    assertEquals(shape[i][j] == 1, !empty(10 - shape.length + i, j));
    }

    @Test
    public void aColumnClearedWhileARowStillSweepsIsClearedAndTheRowsEffectsAreFreed() {
        Device device = game(false);
        int[][] first = GenerateShape.shape1Array;
        // The first shape is set against the right edge so that it completes row 9 while column 0
        // stays free for the second clear.
        int left = 10 - first[0].length;
        for (int c = 0; c < 10; c++)
            if (c < left || first[first.length - 1][c - left] == 0)
                fill(9, c);
        drop(device, 82.5f, GenerateShape.shape1, left);
        ParticleEffect rowEffect = GamePlay.peffect[0][0];
        // Only half a second passes, so the row's sweep is still running when the column is
        // cleared.
        device.play(0.5f);

        int[][] second = GenerateShape.shape2Array, third = GenerateShape.shape3Array;
        // Row 9 was emptied by the first clear. Column 0 gets a block again, with a lone block at
        // column 5 that must survive.
        fill(9, 0);
        fill(9, 5);
        // Fills column 0 above row 9, except the cells the second shape will cover when its
        // bottom-left cell lands at row 8.
        for (int row = 0; row < 9; row++)
            if (row < 9 - second.length || second[row - 9 + second.length][0] == 0)
                fill(row, 0);
        drop(device, 402.5f, GenerateShape.shape3, 2, 3);
        assertEquals(10, GamePlay.alparticleRows.size());
        drop(device, 242.5f, GenerateShape.shape2, 8, 0);
        assertEquals((blocks(first) + blocks(second) + blocks(third)) * 10 + 200, GamePlay.score);
        // A texture handle of 0 shows that libGDX has disposed the still-running row effect's
        // texture.
        assertEquals(0, rowEffect.getEmitters().first().getSprites().first().getTexture().getTextureObjectHandle());
        device.play(3);
        for (int i = 0; i < 10; i++) {
            // After the effects end, only the column-5 block remains in row 9, and all of column 0
            // is clear.
            assertEquals(i == 5, GamePlay.board_Matrix[9][i] > 0);
            assertEquals(i != 5, empty(9, i));
            assertTrue(GamePlay.board_Matrix[i][0] == 0 && empty(i, 0));
        }
    }

    @Test
    public void anEmptyTrayGetsThreeNewShapes() {
        Device device = game(false);
        drop(device, 82.5f, GenerateShape.shape1, 0);
        drop(device, 242.5f, GenerateShape.shape2, 4);
        // One shape is left after two drops. The third drop refills all three slots.
        assertEquals(1, GamePlay.shape_left);
        drop(device, 402.5f, GenerateShape.shape3, 7);
        assertEquals(3, GamePlay.shape_left);
        assertNotNull(GenerateShape.shape1);
        assertNotNull(GenerateShape.shape2);
        assertNotNull(GenerateShape.shape3);
        device.play(0.5f);
        int[][] fourth = GenerateShape.shape2Array;
        drop(device, 242.5f, GenerateShape.shape2, 5, 0);
        assertNull(GenerateShape.shape2);
        assertTrue(placed(fourth, 5, 0));
    }

    @Test
    public void aTurnedShapeWhoseTopLeftCornerIsEmptyStillFitsSoTheGameGoesOn() {
        Device device = game(false);
        // The shape's top-left cell is 0. The other slots are emptied, so this shape alone decides
        // whether any move is left.
        GenerateShape.shape1Array = new int[][] {{0, 1}, {0, 1}, {1, 1}};
        GenerateShape.shape2 = GenerateShape.shape3 = null;
        // Everything is filled except column 1 in rows 7 to 9 and cell (9, 0), so the only free
        // place is the shape at row 9, column 0.
        for (int row = 0; row < 10; row++)
            for (int column = 0; column < 10; column++)
                if (!(column == 1 && row >= 7 || row == 9 && column == 0))
                    fill(row, column);
        // The drop at column 5 lands on taken cells. The game must go on because the shape still
        // fits at column 0.
        drop(device, 82.5f, GenerateShape.shape1, 5);
        assertTrue(device.screen() instanceof GamePlay);
        device.play(0.5f);
        drop(device, 82.5f, GenerateShape.shape1, 0);
        assertNull(GenerateShape.shape1);
    }

    /** Drags the first tray shape that fits to the first free place for it; false if none fits. */
    static boolean dropWhereItFits(Device device) {
        Group[] tray = {GenerateShape.shape1, GenerateShape.shape2, GenerateShape.shape3};
        int[][][] shapes = {GenerateShape.shape1Array, GenerateShape.shape2Array, GenerateShape.shape3Array};
        // Scans slot, then row, then column, and drops the first fit. Slot x centres are 160
        // apart, starting at 82.5. An empty slot is skipped.
        for (int slot = 0; slot < 3; slot++)
            for (int row = 0; row < 10; row++)
                for (int column = 0; column < 10; column++)
                    if (tray[slot] != null && fits(shapes[slot], row, column)) {
                        int score = GamePlay.score;
                        drop(device, 82.5f + 160 * slot, tray[slot], row, column);
                        // A rise in score shows that the game accepted the drop.
                        assertTrue(GamePlay.score > score);
                        return true;
                    }
        return false;
    }

    /** Plays a normal game through drags alone, each shape to the first free place, until nothing fits. */
    static Device gameOver() {
        Device device = game(false);
        // Resets the normal-mode best so that this game's score becomes the new best.
        GamePlay.best_score = 0;
        int drops = 0;
        while (device.screen() instanceof GamePlay) {
            // The 1.5 seconds let clear effects and refilled tray shapes settle before the next
            // scan.
            device.play(1.5f);
            if (!dropWhereItFits(device))
                break;
            drops++;
        }
        // More than three drops shows a real game was played. The count is the failure message.
        assertTrue(String.valueOf(drops), drops > 3);
        assertTrue(device.screen() instanceof TransitionEffects);
        // Game over first shows a transition; 1.6 seconds bring up the GameOver screen.
        device.play(1.6f);
        return device;
    }

    @Test
    public void whenNothingFitsGameOverShowsScoreAndBestAndRetryStartsANewGame() {
        Device device = gameOver();
        GameOver over = (GameOver) device.screen();
        assertNotEquals(0, GamePlay.score);
        assertEquals(GamePlay.score, GamePlay.best_score);
        assertEquals(String.valueOf(GamePlay.score), text(over.scoreActor));
        assertEquals(String.valueOf(GamePlay.best_score), text(over.bestscoreActor));

        long shown = Device.adsLogged("interstitial shown");
        // (381, 199) is retry. A frame after the new game opens, both transition buffers' textures
        // read handle 0, meaning they are disposed.
        device.tap(381, 199);
        device.play(0.3f);
        TransitionEffects transition = (TransitionEffects) device.screen();
        device.play(1.6f);
        assertTrue(device.screen() instanceof GamePlay);
        device.frame();
        assertEquals(0, transition.nextBuffer.getColorBufferTexture().getTextureObjectHandle());
        assertEquals(0, transition.currentBuffer.getColorBufferTexture().getTextureObjectHandle());
        assertEquals(0, GamePlay.score);
        for (int[] row : GamePlay.board_Matrix)
            assertArrayEquals(new int[10], row);
        assertEquals(shown + 1, Device.adsLogged("interstitial shown"));
    }

    @Test
    public void homeFromGameOverOpensThePuzzleMenuWithAnInterstitial() {
        Device device = gameOver();
        long shown = Device.adsLogged("interstitial shown");
        // (99, 199) is home. It logs one more shown interstitial and leaves MainMenu.isInterestial
        // false.
        device.tap(99, 199);
        device.play(0.3f);
        assertTrue(device.screen() instanceof MainMenu);
        assertEquals(shown + 1, Device.adsLogged("interstitial shown"));
        assertFalse(MainMenu.isInterestial);
    }

    @Test
    public void timeModeCountsDownFromTenMinutesPausesAndEndsTheGame() {
        Device device = game(true);
        // After 3 seconds the clock must read between 09:50 and 09:59.
        assertEquals("10:00", text(GamePlay.TimeFont));
        device.play(3);
        String running = text(GamePlay.TimeFont);
        assertTrue(running, running.matches("09:5[0-9]"));

        // (426, 765) toggles pause. While it is paused, three seconds leave the shown time
        // unchanged.
        device.tap(426, 765);
        device.play(0.3f);
        assertTrue(GamePlay.ispause);
        String paused = text(GamePlay.TimeFont);
        device.play(3);
        assertEquals(paused, text(GamePlay.TimeFont));
        device.tap(426, 765);
        device.play(0.3f);
        assertFalse(GamePlay.ispause);
        device.play(3);
        assertNotEquals(paused, text(GamePlay.TimeFont));

        // The score is set directly. Running the clock out must end the game and carry 70 into the
        // time-mode best shown on GameOver.
        GamePlay.score = 70;
        GamePlay.timeM_best_score = 0;
        device.play(1300, 1);
        assertTrue(device.screen() instanceof GameOver);
        assertEquals(70, GamePlay.timeM_best_score);
        assertEquals("70", text(((GameOver) device.screen()).bestscoreActor));
    }
}
