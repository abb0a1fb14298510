/*
 * Drives the Ludo menu by taps and the back key, in the 480x800 world's coordinates with y counted
 * from the bottom, after Device has played past the loading screen. The tap points are fixed to
 * the menu's button layout, so moving a button means updating them.
 */
package com.renridex.ludo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.renridex.tenblockpuzzlegame.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void privacyPolicyButtonOpensThePrivacyPage() {
        Device device = new Device().atMenu();
        device.tap(240, 141);
        Intent intent = shadowOf(device.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://sites.google.com/view/example-privacy/example-games", intent.getDataString());
    }

    @Test
    public void backShowsTheExitPanelWithAnInterstitialNoClosesItYesExits() {
        Device device = new Device().atMenu();
        MainMenuScreen menu = (MainMenuScreen) device.screen();
        device.back();
        assertTrue(menu.exitPannel.getChildren().size > 0);
        // While the exit panel is open the menu's main group stops taking touches.
        assertEquals(Touchable.disabled, menu.group.getTouchable());
        assertEquals(1, Device.adsLogged("interstitial shown"));

        // The left button closes the panel and gives touches back to the group.
        device.tap(178, 340);
        assertEquals(0, menu.exitPannel.getChildren().size);
        assertEquals(Touchable.enabled, menu.group.getTouchable());

        device.back();
        device.tap(308, 340);
        // The main looper is idled so any work queued by the tap runs before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(device.activity.isFinishing());
    }

    @Test
    public void playAgainstTheComputerOpensAGameWithTheComputerOnTheOppositeSeat() {
        Device device = new Device().atMenu();
        device.tap(125, 445);
        PlayScreen game = (PlayScreen) device.screen();
        assertArrayEquals(new boolean[]{true, false, true, false}, game.playing);
        // Seat 0 moves first and the computer holds seat 2, opposite it.
        assertArrayEquals(new boolean[]{false, false, true, false}, game.computer);
        assertEquals(0, game.turn);
    }

    @Test
    public void localPlayPanelClosesOrOpensAGameForThePlayersChosen() {
        Device device = new Device().atMenu();
        MainMenuScreen menu = (MainMenuScreen) device.screen();
        device.tap(355, 445);
        assertTrue(menu.groupPannel.getChildren().size > 0);
        // This point closes the local-play panel without starting a game.
        device.tap(425, 537);
        assertEquals(0, menu.groupPannel.getChildren().size);
        assertEquals(Touchable.enabled, menu.group.getTouchable());

        device.tap(355, 445);
        // Back with the panel open empties it.
        device.back();
        assertEquals(0, menu.groupPannel.getChildren().size);

        device.tap(355, 445);
        device.tap(250, 493);
        // The option at y 493 gives two human players on seats 0 and 2.
        assertArrayEquals(new boolean[]{true, false, true, false}, ((PlayScreen) device.screen()).playing);
        assertArrayEquals(new boolean[]{false, false, false, false}, ((PlayScreen) device.screen()).computer);
    }

    @Test
    public void puzzleButtonOpensThePuzzleMenu() {
        Device device = new Device().atMenu();
        // The puzzle menu is a screen from the other game's package.
        device.tap(245, 260);
        assertTrue(device.screen() instanceof MainMenu);
    }
}
