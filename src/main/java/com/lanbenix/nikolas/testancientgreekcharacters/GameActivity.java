/*
 * Runs the quiz screen: it shows a GameBoard view full-screen in landscape and plays background
 * music from a fixed list of raw resources. Lifecycle callbacks drive both together. onResume
 * starts a random song and the board's thread. onPause, onStop and back navigation stop the music
 * and the thread. The stopped flag keeps playSong silent once the screen is leaving, and each
 * finished song triggers another random pick.
 */
package com.lanbenix.nikolas.testancientgreekcharacters;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameActivity extends Activity {

    /**
     * The view that runs the game loop; onResume and onPause/onStop start and pause its thread.
     */
    GameBoard gameBoard;

    public MediaPlayer mp = new MediaPlayer();
    private boolean isPlaying=false;
    public List<String> songs = new ArrayList<>();

    /**
     * Static handle set in onCreate; GameBoard calls its onBackPressed to leave once the game has
     * finished.
     */
    public static GameActivity instance;
    /**
     * True while the screen is paused, stopped or leaving; playSong does nothing while it is set,
     * so a late completion callback cannot restart music.
     */
    public boolean stopped = false;

    /**
     * -1 means no song has played yet, so any first pick differs from it.
     */
    int lastSongIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stopped=false;
        instance = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        gameBoard = new GameBoard(this);
        setContentView(gameBoard);

        // Entries are raw resource names; playSong turns an index into an android.resource URI
        // with one of them.
        songs.add("song1");
        songs.add("song2");
        songs.add("song3");
        songs.add("song4");

        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            @Override
            public void onCompletion(final MediaPlayer p){
                    // Redraws until the index differs from the previous song, so the same track
                    // does not play twice in a row.
                    int newSongIndex = new Random().nextInt(songs.size());
                    while(newSongIndex==lastSongIndex){
                        newSongIndex = new Random().nextInt(songs.size());
                        if(newSongIndex!=lastSongIndex){
                            break;
                        }
                    }
                    lastSongIndex = newSongIndex;
                    playSong(newSongIndex);
            }
        });
    }

    public void playSong(int index){
        lastSongIndex = index;
        if(!stopped&&!MainActivity.testMode) {
            try {
                // reset returns the player to its idle state so a new data source can be set,
                // whether it was playing, stopped or finished.
                mp.reset();
                // Builds a URI to the raw resource by its entry name, e.g. song2 for index 1.
                String uri = "android.resource://" + getPackageName() + "/raw/" + songs.get(index);
                mp.setDataSource(this, Uri.parse(uri));
                // Synchronous prepare; start follows only after it returns, and any failure is
                // printed and leaves the player silent.
                mp.prepare();
                mp.start();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        mp.stop();
        mp.reset();
        stopped=true;
        Intent backToMainIntent = new Intent(this, MainActivity.class);
        startActivity(backToMainIntent);
        this.finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("RE MALAKAAAAAAAAAA");
        stopped = false;
        // Clears stopped first so the random song is allowed to play, then restarts the board's
        // loop.
        playSong(new Random().nextInt(songs.size()));
        gameBoard.resume();
    }
    @Override
    protected void onStop() {
        super.onStop();
        mp.stop();
        mp.reset();
        stopped = true;
        gameBoard.pause();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mp.stop();
        mp.reset();
        stopped = true;
        gameBoard.pause();
    }
}
