/*
 * Shows an InfoBoard full-screen in landscape with the screen kept on. The board's resume and
 * pause follow onResume, onPause and onStop, and back navigation opens MainActivity and closes
 * this screen.
 */
package com.lanbenix.nikolas.testancientgreekcharacters;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class InfoActivity extends Activity {

    InfoBoard infoBoard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        infoBoard = new InfoBoard(this);
        setContentView(infoBoard);
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity again, then finishes so this screen is not left on the stack.
        Intent backToMainIntent = new Intent(this, MainActivity.class);
        startActivity(backToMainIntent);
        this.finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        infoBoard.resume();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // pause runs from both onPause and onStop, and onResume restarts the board.
        infoBoard.pause();
    }
    @Override
    protected void onPause() {
        super.onPause();
        infoBoard.pause();
    }
}
