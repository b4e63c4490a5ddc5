/*
 * Starts a game from the main menu before each test and plays it by tapping the answer rectangles
 * of the question screen, setting the board's private timer to choose the seconds left. Points,
 * hearts, level and the finished flags are read from GameBoard fields after each step. The last
 * two tests also check the high and total scores that MainActivity holds once a tap on the end
 * screen returns to the menu.
 */
package com.lanbenix.nikolas.testancientgreekcharacters;

import static com.lanbenix.nikolas.testancientgreekcharacters.AppTest.PLAY_X;
import static com.lanbenix.nikolas.testancientgreekcharacters.AppTest.PLAY_Y;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import phone.Phone;

/** A game started from the main menu: answers, points, hearts, time and its end. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameBoardTest {

    @Rule
    public Phone phone = new Phone();

    /**
     * The board of the game started in startGame, reassigned when a test calls startGame again.
     */
    private GameBoard board;

    @Before
    public void startGame() {
        phone.tap(PLAY_X, PLAY_Y);
        board = ((GameActivity) phone.front()).gameBoard;
    }

    /**
     * qScreen is private, so it is read by reflection; it holds a new question after each next().
     */
    private QScreen shown() {
        return ReflectionHelpers.getField(board, "qScreen");
    }

    /** Answers the question shown, with this many seconds left; the right answer is the file's first. */
    private Rect answer(boolean right, int secondsLeft) {
        // The timer takes 20 units per second of time left plus 10 more, so 25 seconds sets 510,
        // and the point checks below count that as 25 seconds.
        ReflectionHelpers.setField(board, "timer", secondsLeft * 20 + 10);
        Rect rect = right ? shown().getA1Rect() : shown().getA2Rect();
        phone.tap(rect.centerX(), rect.centerY());
        return rect;
    }

    private void next() {
        // A tap in the top-left corner, away from the answer rectangles, moves on after an answer.
        phone.tap(5, 5);
    }

    @Test
    public void gameShowsAQuestionInPolytonicLettersAndPaintsTheRightAnswerGreen() {
        Question question = shown().getQuestion();
        // Each question carries three answers, and every (- letter code must already be turned
        // into polytonic letters.
        assertEquals(3, question.getAnswers().size());
        assertFalse(question.getQ().contains("(-"));
        for (String answer : question.getAnswers()) {
            assertFalse(answer.contains("(-"));
        }
        Rect right = answer(true, 25);
        Bitmap screen = phone.screen();
        // Green is checked five pixels inside the answer's left edge, on its middle row.
        assertEquals(Color.GREEN, screen.getPixel(right.left + 5, right.centerY()));
        assertTrue(board.score > 0);

        next();
        assertEquals(1, board.index);
        assertNotSame(question, shown().getQuestion());
    }

    @Test
    public void pointsGrowWithLevelSecondsAndStreakAndAWrongAnswerCostsAHeart() {
        // Records the points each of four right answers adds: 10 a level, 2 a second left and 5 a
        // streak step, so the first gives 10 + 50 + 5 = 65.
        int[] added = new int[4];
        for (int i = 0; i < 4; i++) {
            int before = board.score;
            answer(true, 25);
            added[i] = board.score - before;
            next();
        }
        // level 1 with streaks 1..3, then level 2 with streak 4, each with 25 seconds left
        assertEquals(10 + 50 + 5, added[0]);
        assertEquals(10 + 50 + 10, added[1]);
        assertEquals(10 + 50 + 15, added[2]);
        assertEquals(20 + 50 + 20, added[3]);

        // A wrong answer paints red, adds nothing, takes one of three hearts and resets the
        // streak, so the next right answer, at level 2 with 10 seconds left, adds 20 + 20 + 5.
        int before = board.score;
        Rect wrong = answer(false, 25);
        assertEquals(Color.RED, phone.screen().getPixel(wrong.left + 5, wrong.centerY()));
        assertEquals(before, board.score);
        assertEquals(2, board.hearts);
        next();
        answer(true, 10);
        assertEquals(20 + 20 + 5, board.score - before);
    }

    @Test
    public void runningOutOfTimeCostsAHeartAndMovesOn() {
        Question first = shown().getQuestion();
        // With one timer unit left, settle lets the game run out of time on its own.
        ReflectionHelpers.setField(board, "timer", 1);
        phone.settle();
        assertEquals(2, board.hearts);
        assertEquals(1, board.index);
        assertNotSame(first, shown().getQuestion());
    }

    @Test
    public void everyTenthRightAnswerGivesAHeartBackUpToThree() {
        // Losing a heart first leaves room, so the tenth right answer returns it to three and the
        // twentieth keeps it at three.
        answer(false, 25);
        next();
        for (int i = 1; i <= 20; i++) {
            answer(true, 25);
            next();
            assertEquals(i < 10 ? 2 : 3, board.hearts);
        }
    }

    @Test
    public void theLastHeartEndsTheGameAndTheScoresAreKeptOnTheMainMenu() {
        // Saved scores are read when a MainActivity starts, so back starts a menu that loads
        // totalScore 100 before the new game begins.
        MainActivity.editor.putInt("highScore", 1000).putInt("totalScore", 100).commit();
        phone.back();
        assertEquals(100, MainActivity.totalScore);
        startGame();
        // One right answer worth 65 points, then three wrong ones take all three hearts.
        answer(true, 25);
        next();
        for (int i = 0; i < 3; i++) {
            answer(false, 25);
            next();
        }
        assertTrue(board.finished);
        assertTrue(board.died);
        assertFalse(board.didHighScore);

        // A tap on the end screen returns to the menu, which keeps the 1000 record and adds the
        // game's 65 points to the total.
        phone.tap(300, 200);
        assertTrue(phone.front() instanceof MainActivity);
        assertEquals(1000, MainActivity.highScore);
        assertEquals(100 + 65, MainActivity.totalScore);
    }

    @Test
    public void theLastQuestionEndsTheGameWithANewRecord() {
        // Sixty right answers reach level 20, three questions a level, and the game must not
        // finish before the sixtieth.
        for (int i = 0; i < 60; i++) {
            assertFalse(board.finished);
            answer(true, 25);
            next();
        }
        assertEquals(20, board.level);
        assertTrue(board.finished);
        assertFalse(board.died);
        assertTrue(board.didHighScore);
        Bitmap screen = phone.screen();
        boolean recordLine = false;
        // A red pixel anywhere on row 215 of the end screen marks the record line.
        for (int x = 0; x < screen.getWidth(); x++) {
            recordLine |= screen.getPixel(x, 215) == Color.RED;
        }
        assertTrue(recordLine);

        int score = board.score;
        phone.tap(300, 200);
        assertTrue(phone.front() instanceof MainActivity);
        // Robolectric starts each test with empty preferences, so both the record and the total
        // equal this game's score.
        assertEquals(score, MainActivity.highScore);
        assertEquals(score, MainActivity.totalScore);
    }
}
