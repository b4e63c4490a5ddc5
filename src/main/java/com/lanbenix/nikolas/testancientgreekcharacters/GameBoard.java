/*
 * Draws and runs the quiz game on a SurfaceView with its own thread. At construction it loads
 * every asset whose name starts with Question and builds a fixed run of 60 questions, 3 per level
 * over 20 levels, chosen by difficulty. The thread loop counts down the per-question timer,
 * derives the level, checks hearts and saves scores, then draws a frame and sleeps about 10 ms.
 * Touches arrive on the UI thread and change the same fields to record answers and advance. In
 * test mode timer and scoring are skipped and taps step through all loaded questions.
 */
package com.lanbenix.nikolas.testancientgreekcharacters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameBoard extends SurfaceView implements Runnable{

    private Thread ourThread = null;
    private SurfaceHolder ourHolder;
    private Canvas canvas;
    private Paint paint;
    private Context context;
    /**
     * Loop condition for run; volatile because pause writes it from the UI thread while the game
     * thread reads it.
     */
    private volatile boolean playingGame;
    private long lastFrameTime;

    private List<Question> questions = new ArrayList<>();
    /**
     * Pool still open for selection; each question picked for a level is removed from it.
     */
    private List<Question> available_questions  = new ArrayList<>();

    private final int LEVELS = 20;
    private final int QUESTIONS_PER_LEVEL = 3;
    private final int APPROXIMATELY_DIFFICULTY = 5;

    /**
     * Counts answered and timed-out questions; updateLevel derives the level from it.
     */
    private int questions_asked = 0;
    private int correctA = 0;


    private List<Question> selected_questions = new ArrayList<>();
    private QScreen qScreen;

    private QScreen testQScreen;
    private boolean answered = false;
    private final int TICK_TO_SEC = 20;
    /**
     * 60*20/2 = 600 ticks, shown as 30 because drawObjects divides by TICK_TO_SEC.
     */
    private final int SEC_TO_NEXT = 60*TICK_TO_SEC/2;

    private int timer = SEC_TO_NEXT;

    /**
     * qTap counts questions answered or timed out and drives the remaining-questions counter;
     * nextHeart counts correct answers toward a restored heart.
     */
    int hearts = 3, score = 0, qTap=0, streak=0, level = 1;
    Bitmap hp, qBmp;
    /**
     * index points into selected_questions in play mode and into questions in test mode.
     */
    int nextHeart = 0, index;
    boolean finished = false, died = false, didHighScore = false;
    private boolean checkedScore = false;
    String levelText;
    int timeX = Utils.screenWidth-Utils.dp2pix(150), startX=Utils.dp2pix(105);

    public GameBoard(Context context) {
        super(context);
        this.context = context;
        ourHolder = getHolder();
        paint = new Paint();
        playingGame = true;
        initGameBoard(context);
    }

    private void initGameBoard(Context context) {
        try {
            // Lists the root of the assets folder; each entry starting with Question becomes one
            // Question parsed from that asset.
            String[] assetNames = context.getAssets().list("");
            for(int i = 0; i<assetNames.length; ++i) {
                if(assetNames[i].startsWith("Question")) {
                    System.out.println(assetNames[i]);
                    Question q = new Question(assetNames[i], context);
                    questions.add(q);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        index = 0;

        available_questions.addAll(questions);

        // Fills 20 levels with 3 questions each, 60 in all, so selected_questions holds them in
        // level order.
        for(int i=1; i<=LEVELS; i++) {
            for(int j=0; j<QUESTIONS_PER_LEVEL; j++) {
                Question q = getQuestionBasedOnLevel(i);
                available_questions.remove(q);
                selected_questions.add(q);
            }
        }

        // Play starts at the first selected question, test mode at the first loaded one.
        qScreen = new QScreen(selected_questions.get(index));

        testQScreen = new QScreen(questions.get(index));

        // Icons are sized as fractions of screen width, the heart at 1/25 and the question mark at
        // 1/155, which is then turned 45 degrees.
        hp = spriteScale(BitmapLoad.heart, 25);
        qBmp = spriteScale(BitmapLoad.question, 155);

        qBmp = rotateBitmap(qBmp, 45);

    }

    @Override
    public void run() {
        // Each pass is one tick: game state updates (skipped in test mode), one frame, one sleep;
        // the loop ends after the pass in which pause clears playingGame.
        while (playingGame) {
            if(!MainActivity.testMode) {

                updateTimer();

                updateLevel();

                checkHearts();
            }

            drawObjects();

            controlFPS();
        }
    }

    private void updateTimer(){
        // The countdown is frozen while an answer is shown and after the game ends.
        if(!answered&&!finished){
            timer--;
            // A timeout counts as a missed question: it advances (or finishes after the 60th),
            // breaks the streak and costs a heart.
            if(timer<=0){
                timer = SEC_TO_NEXT;
                questions_asked++;
                answered = false;
                index++;
                if (index != selected_questions.size()) {
                    qScreen = new QScreen(selected_questions.get(index));
                } else {
                    finished = true;
                }
                qTap++;
                streak=0;
                hearts--;
            }
        }
    }

    private void updateLevel(){
        // E.g. 7 questions asked gives 7/3+1 = 3; from 57 asked on it stays at 20.
        level = (questions_asked/QUESTIONS_PER_LEVEL)+1;
        if(level>LEVELS){
            level = LEVELS;
        }
    }

    private void checkHearts(){
        if(hearts<=0){
            died = true;
            finished = true;
        }
        // checkedScore makes the score save run once, on the first tick after the game ends,
        // whether by losing all hearts or by reaching the last question.
        if(finished && !checkedScore) {
            updateScore();
            checkedScore = true;
        }
        // Every 10 correct answers restore one heart up to 3; the counter resets even when hearts
        // are already full.
        if(nextHeart>=10){
            nextHeart = 0;
            if(hearts<3){
                hearts++;
            }
        }
    }

    public void drawObjects(){
        // Draws only while the surface exists; lockCanvas and unlockCanvasAndPost bracket each
        // frame.
        if (ourHolder.getSurface().isValid()){
            canvas = ourHolder.lockCanvas();
            try {
                paint.reset();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setDither(true);
                canvas.drawColor(Color.WHITE);
                // The background comes from MainActivity's static board, which must exist before
                // this view draws.
                canvas.drawBitmap(MainActivity.mainBoard.backgroundBitmap, 0, 0, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.argb(255, 0, 0, 0));
                paint.setTextSize(Utils.dp2pix(20));
                if(MainActivity.testMode){
                    // Test mode shows the position as (index/total) and draws the current question
                    // with draw's flag set to true.
                    canvas.drawText("(" + index + "/" + questions.size() + ")", Utils.dp2pix(580), Utils.dp2pix(25), paint);
                    testQScreen.draw(canvas, true);
                }else{
                    for(int i=0; i<hearts; i++){
                        canvas.drawBitmap(hp, startX + i*hp.getWidth(), Utils.dp2pix(12), paint);
                    }
                    int strx = startX+Utils.dp2pix(100);
                    canvas.drawText("Βαθμοί: " + score, strx, Utils.dp2pix(32), paint);
                    int strx2 = timeX-Utils.dp2pix(60);
                    // Remaining count is 60 minus questions already answered or timed out.
                    canvas.drawText("" + (selected_questions.size()-qTap), strx2, Utils.dp2pix(32), paint);
                    canvas.drawBitmap(qBmp, strx2+Utils.dp2pix(30), Utils.dp2pix(10), paint);

                    levelText = "Επίπεδο: " + level;
                    // Ticks shown in whole units: 600 shows 30, 19 shows 0.
                    canvas.drawText("" + timer / TICK_TO_SEC, timeX, Utils.dp2pix(32), paint);
                    canvas.drawBitmap(spriteScale(BitmapLoad.hourglass, 35), timeX + Utils.dp2pix(30), Utils.dp2pix(8), paint);

                    // Before the end, the current question and level are drawn; afterwards, the
                    // results with score, correct answers, whether the player died and whether a
                    // high score was set.
                    if(!finished) {
                        qScreen.draw(canvas, false);
                        canvas.drawText(levelText, qScreen.qRect.right-Utils.dp2pix(120), qScreen.qRect.bottom - Utils.dp2pix(20), paint);
                    }else{
                        qScreen.drawFinished(canvas, score, correctA, died, didHighScore);
                    }
                }

            } catch (Exception e) {
            }


            // Reached even if drawing threw, since the catch above swallows it, so the locked
            // canvas is still posted.
            ourHolder.unlockCanvasAndPost(canvas);
        }

    }

    /**
     * Returns a new bitmap drawn through a rotation matrix with filtering, sized to hold the
     * rotated corners.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle)  //rotating a Bitmap
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    private void drawTimeCircle(Canvas canvas){
        Paint paint = new Paint();
        paint.setStrokeWidth(Utils.dp2pix(5));
        paint.setStyle(Paint.Style.STROKE);
        if(timer/40>=21){
            paint.setColor(Color.GREEN);
        }else if(timer/40<=20&&timer/40>=11){
            paint.setColor(Color.YELLOW);
        }else{
            paint.setColor(Color.RED);
        }

        canvas.drawCircle(Utils.dp2pix(325), Utils.dp2pix(25), Utils.dp2pix(20), paint);
    }

    /**
     * Starts a new game thread only when no reference is held; pause clears the reference so the
     * next resume creates a fresh one.
     */
    public void resume() {
        playingGame = true;
        if(ourThread==null) {
            ourThread = new Thread(this);
            ourThread.start();
        }
    }

    /**
     * Does not wait for the thread; the running loop exits after finishing its current pass.
     */
    public void pause() {
        ourThread = null;
        playingGame = false;
    }


    /**
     * Aims for a 10 ms period: it sleeps the rest of 10 ms after the previous call's timestamp,
     * e.g. 4 ms elapsed gives a 6 ms sleep, and a full 10 ms once 10 or more have passed; the
     * timestamp is taken before sleeping, so the next measurement includes this sleep.
     */
    public void controlFPS(){
        long frameTimeMillis = 10;
        long timeThisFrame = (System.currentTimeMillis()-lastFrameTime);
        long timeThisFrameToSleep = frameTimeMillis - timeThisFrame;
        lastFrameTime = System.currentTimeMillis();
        try {
            if (timeThisFrameToSleep > 0) {
                Thread.sleep(timeThisFrameToSleep);
            } else {
                Thread.sleep(frameTimeMillis);
            }
        } catch(InterruptedException e){

        }
    }

    /**
     * Width is screenWidth/widthDivisor and height keeps the aspect ratio, e.g. 1920/25 = 76 wide,
     * and a 100x80 source gives 76/1.25 = 60 high.
     */
    public static Bitmap spriteScale(Bitmap bmp, int widthDivisor) {
        float actRatio = (float)bmp.getWidth()/bmp.getHeight();
        int width = Utils.screenWidth/widthDivisor;
        int height = (int)(width/actRatio);
        return Bitmap.createScaledBitmap(bmp, width, height, true);
    }

    /**
     * Runs once per game from checkHearts: stores a beaten high score, then stores
     * MainActivity.totalScore plus this game's score under totalScore.
     */
    private void updateScore(){
        if(score>MainActivity.highScore){
            MainActivity.highScore = score;
            MainActivity.editor.putInt("highScore", MainActivity.highScore);
            MainActivity.editor.commit();
            didHighScore = true;
        }
        int total = MainActivity.totalScore+score;
        MainActivity.editor.putInt("totalScore", total);
        MainActivity.editor.commit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        double touchX = event.getX();
        double touchY = event.getY();


        // Only finger-down events act; every event is consumed by returning true.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!MainActivity.testMode) {
                    if (!finished) {
                        if (!answered) {
                            // The first answer area counts as correct, e.g. level 2, 25 time units
                            // left and a streak of 3 after the increment add 20+50+15 = 85.
                            if (qScreen.getA1Rect().contains((int) touchX, (int) touchY)) {
                                qTap++;
                                qScreen.playerAnswered(qScreen.getA1Rect());
                                correctA++;
                                nextHeart++;
                                questions_asked++;
                                answered = true;
                                streak++;
                                score += getScoreToAdd(timer / TICK_TO_SEC, level, streak);
                            } else {
                                // A tap on either other area is wrong: it costs a heart and breaks
                                // the streak; taps outside all three areas are ignored.
                                if (qScreen.getA2Rect().contains((int) touchX, (int) touchY) || qScreen.getA3Rect().contains((int) touchX, (int) touchY)) {
                                    qTap++;
                                    if (qScreen.getA2Rect().contains((int) touchX, (int) touchY)) {
                                        qScreen.playerAnswered(qScreen.getA2Rect());
                                    } else if (qScreen.getA3Rect().contains((int) touchX, (int) touchY)) {
                                        qScreen.playerAnswered(qScreen.getA3Rect());
                                    }
                                    questions_asked++;
                                    answered = true;
                                    streak = 0;
                                    hearts--;
                                }
                            }
                        } else {
                            // With an answer showing, any tap moves on; the timer resets only when
                            // another question follows, and after the 60th the game finishes.
                            answered = false;
                            index++;
                            if (index != selected_questions.size()) {
                                timer = SEC_TO_NEXT;
                                qScreen = new QScreen(selected_questions.get(index));
                            } else {
                                finished = true;
                            }
                        }
                    } else {
                        // After the end, a tap leaves through the activity's back handling, which
                        // stops music and opens MainActivity.
                        GameActivity.instance.onBackPressed();
                    }
                } else {
                    // Test mode browses all loaded questions: right half steps forward, left half
                    // back, clamped to the first and last.
                    if (touchX >= Utils.screenWidth / 2) {
                        if (index < questions.size() - 1)
                            index++;
                        testQScreen = new QScreen(questions.get(index));
                    } else {
                        if (index >= 1)
                            index--;
                        testQScreen = new QScreen(questions.get(index));
                    }
                }

                break;
        }
        return true;
    }

    /**
     * Picks a level uniformly within 5 of thisLevel, clamped to 0..20: level 3 gives 0..8 via
     * nextInt(9), level 18 gives 13..20 via nextInt(8)+13.
     */
    private int getRandomLevel(int thisLevel) {
        Random random = new Random();

        int lowerLimit = thisLevel - APPROXIMATELY_DIFFICULTY;
        int upperLimit = thisLevel + APPROXIMATELY_DIFFICULTY;

        if(lowerLimit < 0) lowerLimit = 0;
        if(upperLimit > LEVELS) upperLimit = LEVELS;

        return random.nextInt(upperLimit - lowerLimit + 1) + lowerLimit;
    }

    /**
     * Draws a random question from the pool and a fresh nearby level each pass, returning the
     * first question whose difficulty equals that level.
     */
    private Question getQuestionBasedOnLevel(int whichLevel) {
        Question q = null;
        Random random = new Random();
        boolean flag = true;

        while(flag) {
            q = available_questions.get(random.nextInt(available_questions.size()));
            if(q.getDifficulty() == getRandomLevel(whichLevel)) flag = false;
        }
        return q;
    }

    /**
     * Points for a correct answer: 10 per level, 2 per remaining time unit and 5 per streak step.
     */
    int getScoreToAdd(int sec, int level, int streak){
        return level*10+sec*2+streak*5;
    }
}
