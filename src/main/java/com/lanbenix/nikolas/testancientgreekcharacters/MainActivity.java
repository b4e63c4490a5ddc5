/*
 * Start screen that forces landscape, fullscreen and screen-on, loads saved scores, creates four
 * songs and records the screen size before building the board it draws. A touch-down on the
 * board's play, tester or info button starts GameActivity or InfoActivity and finishes this one.
 * State lives in static fields, so it outlasts this instance after finish().
 */
package com.lanbenix.nikolas.testancientgreekcharacters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

    public static MainBoard mainBoard;
    public static PublicLetters publicLetters;
    /**
     * Set just before GameActivity starts: false for the play button, true for the tester button.
     */
    public static boolean testMode;
    public static int highScore;
    public static int totalScore;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static List<MediaPlayer> songs;
    public static MediaPlayer song;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Must run before setContentView further down, since a window feature cannot be requested
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // fullscreen application
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // get prefs and editor
        prefs = getPreferences(Context.MODE_PRIVATE);
        // One editor is kept for later writes; changes made through it are saved only when apply()
        // or commit() is called on it.
        editor = prefs.edit();
        // load info from prefs
        highScore = prefs.getInt("highScore", 0);
        // Both scores read as 0 on the first run, before anything has been saved.
        totalScore = prefs.getInt("totalScore", 0);

        // songs list
        songs = new ArrayList<>();
        // load songs
        // 1st song
        song = MediaPlayer.create(this, R.raw.song1);
        songs.add(song);
        // 2nd song
        song = MediaPlayer.create(this, R.raw.song2);
        songs.add(song);
        // 3rd song
        song = MediaPlayer.create(this, R.raw.song3);
        songs.add(song);
        // 4th song
        song = MediaPlayer.create(this, R.raw.song4);
        // After the four creates, the list holds the players in order at indexes 0 to 3, and song
        // is left pointing at the fourth.
        songs.add(song);

        // get the resolution of the screen
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The sizes are written before MainBoard is constructed below, so MainBoard can read
        // Utils.screenWidth and Utils.screenHeight while it is being built.
        Utils.screenWidth = size.x;
        Utils.screenHeight = size.y;

        publicLetters = new PublicLetters();
        mainBoard = new MainBoard(this);
        setContentView(mainBoard);

    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        double x = motionEvent.getX();
        double y = motionEvent.getY();
        // Only the first finger going down acts; moves and lifts fall to default and do nothing.
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Rect playRect = mainBoard.playButton.getRect();
                // Coordinates are cut to int, so a touch at x 120.7 is tested as 120. Play is
                // checked first, so it wins where its rect overlaps another button.
                if (playRect.contains((int)x,(int)y)) {
                    // play button pressed
                    // switch to game activity
                    testMode = false;
                    Intent toGameActivity = new Intent(this, GameActivity.class);
                    startActivity(toGameActivity);
                    // Finishing removes this screen from the back stack, so pressing back in the
                    // next activity does not return here.
                    finish();
                } else if (mainBoard.testerButton.getRect().contains((int)x,(int)y)
                        && mainBoard.useTesterButton) {

                    // tester button pressed
                    // switch to game activity in test mode
                    testMode = true;
                    // Reached only when the touch missed play, fell inside the tester rect and
                    // useTesterButton is true.
                    Intent toGameActivity = new Intent(this, GameActivity.class);
                    startActivity(toGameActivity);
                    finish();
                } else if (mainBoard.infoButton.getRect().contains((int)x, (int)y)) {
                    // switch to information activity
                    Intent toInfoActivity = new Intent(this, InfoActivity.class);
                    startActivity(toInfoActivity);
                    finish();
                }
                break;
            default:
                break;
        }
        // Returns true for every event, including ones that miss all buttons, so each touch counts
        // as handled.
        return true;
    }
}
