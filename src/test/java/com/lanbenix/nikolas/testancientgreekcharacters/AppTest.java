/*
 * Drives the app through the Phone rule, which starts the launcher activity and passes taps and
 * the back key to the activity in front. Each test checks which activity comes to the front and
 * reads fields of the activities and their boards. Static state on MainActivity, such as testMode
 * and mainBoard, is read and set directly between taps.
 */
package com.lanbenix.nikolas.testancientgreekcharacters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import phone.Phone;

/** The menu, the information pages, back, music and tester mode, started as the phone starts the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    /**
     * Screen pixels of the menu's buttons: play, information and tester share x 440 and sit at y
     * 240, 300 and 350.
     */
    static final int PLAY_X = 440, PLAY_Y = 240, INFO_Y = 300, TESTER_Y = 350;

    @Rule
    public Phone phone = new Phone();

    @Test
    public void mainMenuShowsItsButtonsAndOpensGameAndInformation() {
        Bitmap menu = phone.screen();
        // Each button must differ in colour from the background corner at (5, 5), which shows it
        // is drawn where the taps below land.
        assertNotEquals(menu.getPixel(5, 5), menu.getPixel(PLAY_X, PLAY_Y));
        assertNotEquals(menu.getPixel(5, 5), menu.getPixel(PLAY_X, INFO_Y));

        // Back from the information page must return to a menu that still answers a tap on play,
        // and an ordinary game start leaves testMode false.
        phone.tap(PLAY_X, INFO_Y);
        assertTrue(phone.front() instanceof InfoActivity);
        phone.back();
        phone.tap(PLAY_X, PLAY_Y);
        assertTrue(phone.front() instanceof GameActivity);
        assertFalse(MainActivity.testMode);
    }

    @Test
    public void informationPagesTurnWithinTheFirstAndLast() {
        phone.tap(PLAY_X, INFO_Y);
        InfoBoard board = ((InfoActivity) phone.front()).infoBoard;
        assertNotNull(phone.screen());
        // Taps on the right side turn forward, and the pages stop at 6, so taps 7 and 8 leave the
        // page at 6.
        for (int page = 1; page <= 8; page++) {
            phone.tap(500, 100);
            assertEquals(Math.min(page, 6), board.page);
        }
        phone.tap(100, 100);
        assertEquals(5, board.page);
        // Six more left taps from page 5 would reach -1, yet the page must stay at 0, the first.
        for (int i = 0; i < 6; i++) {
            phone.tap(100, 100);
        }
        assertEquals(0, board.page);
    }

    @Test
    public void backFromTheGameStopsItsMusicAndOpensANewMainMenu() {
        Activity firstMenu = phone.front();
        phone.tap(PLAY_X, PLAY_Y);
        GameActivity game = (GameActivity) phone.front();
        phone.back();
        assertTrue(phone.front() instanceof MainActivity);
        // Back finishes the game and starts a fresh MainActivity rather than returning to the
        // first one.
        assertNotSame(firstMenu, phone.front());
        assertTrue(game.isDestroyed());
        assertTrue(game.stopped);
        assertFalse(game.mp.isPlaying());
    }

    @Test
    public void musicPlaysAndEachSongIsFollowedByAnother() {
        phone.tap(PLAY_X, PLAY_Y);
        GameActivity game = (GameActivity) phone.front();
        ShadowMediaPlayer player = shadowOf(game.mp);
        DataSource song = playing(game);
        for (int i = 0; i < 3; i++) {
            // Runs the main looper just past the current song's length, which Phone reads from the
            // WAV header, so the song's completion starts the next one; three rounds check that no
            // song follows itself.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(player.getMediaInfo().duration + 1));
            DataSource next = playing(game);
            assertNotEquals(song, next);
            song = next;
        }
    }

    /**
     * Checks that the player is started and that its source is the raw resource named by songs at
     * lastSongIndex, then returns that source for comparison.
     */
    private static DataSource playing(GameActivity game) {
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(game.mp).getState());
        DataSource source = shadowOf(game.mp).getDataSource();
        String uri = "android.resource://" + game.getPackageName() + "/raw/" + game.songs.get(game.lastSongIndex);
        assertEquals(DataSource.toDataSource(uri), source);
        return source;
    }

    @Test
    public void testerModeBrowsesEveryQuestionWithinTheFirstAndLast() {
        // With useTesterButton set before the tap, a tap at TESTER_Y opens the game in tester
        // mode, which plays no music.
        MainActivity.mainBoard.useTesterButton = true;
        phone.tap(PLAY_X, TESTER_Y);
        assertTrue(MainActivity.testMode);
        GameActivity game = (GameActivity) phone.front();
        GameBoard board = game.gameBoard;
        // questions is private, so it is read by reflection; tester mode holds all 100.
        List<Question> questions = ReflectionHelpers.getField(board, "questions");
        assertEquals(100, questions.size());
        assertFalse(game.mp.isPlaying());

        // A left tap at the first question stays at 0; 100 right taps stop at index 99, and one
        // left tap then gives 98.
        phone.tap(100, 200);
        assertEquals(0, board.index);
        for (int i = 1; i <= questions.size(); i++) {
            phone.tap(500, 200);
            assertEquals(Math.min(i, questions.size() - 1), board.index);
        }
        phone.tap(100, 200);
        assertEquals(questions.size() - 2, board.index);
    }
}
