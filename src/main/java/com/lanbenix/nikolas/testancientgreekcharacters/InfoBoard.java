/*
 * A paged credits screen drawn on a SurfaceView by its own thread. resume starts a thread whose
 * run loop redraws the whole frame and then sleeps, until pause clears the volatile flag. Touches
 * on the right or left half of the screen move the shared page counter between 0 and 6, and each
 * redraw reads that counter to choose which lines to draw. Every line is centred on a paper bitmap
 * laid over a scaled background, with arrow markers near the paper's bottom corners showing which
 * way the reader can still turn.
 */
package com.lanbenix.nikolas.testancientgreekcharacters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class InfoBoard extends SurfaceView implements Runnable {

    private Thread ourThread = null;
    /**
     * Page drawn by drawObjects; onTouchEvent keeps it in 0–6, and a value outside those cases
     * matches no branch, so only background and paper are drawn.
     */
    public int page = 0;
    String arrowNext = "->";
    String arrowBack = "<-";

    private SurfaceHolder ourHolder;
    /**
     * Written by pause and resume and read by the run loop, which runs on its own thread; volatile
     * makes a false written elsewhere visible to the loop so it stops.
     */
    private volatile boolean playingGame = true;
    private Canvas canvas;
    private Paint paint;
    /**
     * Zero until the first controlFPS call, so that first call sees a huge elapsed time and takes
     * the fixed 10 ms sleep.
     */
    private long lastFrameTime;

    private Bitmap backgroundBitmap;
    private Bitmap mainPaper;
    private Rect paperRect;     //paper's rect

    // Τα strings στα οποία γράφεται η τεκμηρίωση σχετικά με την εφαρμογή.
    List<String> info;
    List<String> info2;
    List<String> names;
    List<String> categories;
    List<String> music;

    int infoForPageY;
    int categoryY;

    /**
     * BitmapLoad.background, BitmapLoad.paper and the Utils screen size must be set before this
     * runs, since both bitmaps are scaled here once rather than on every frame.
     */
    public InfoBoard(Context context) {
        super(context);

        ourHolder = getHolder();
        paint = new Paint();

        // υπόβαθρο στο μέγεθος της οθόνης
        backgroundBitmap = Bitmap.createScaledBitmap(BitmapLoad.background, Utils.screenWidth, Utils.screenHeight, true);
        // τοποθέτηση του χαρτιού στην οθόνη
        paperRect = new Rect();
        // The paper is inset by dp2pix(50) left and right and dp2pix(10) top and bottom;
        // drawInCenter and drawArrow place all text relative to these edges.
        paperRect.left = Utils.dp2pix(50);
        paperRect.top = Utils.dp2pix(10);
        paperRect.right = Utils.screenWidth - Utils.dp2pix(50);
        paperRect.bottom = Utils.screenHeight - Utils.dp2pix(10);
        // Scaled to exactly the rect's size, so drawing it at the rect's top-left corner fills the
        // rect.
        mainPaper = Bitmap.createScaledBitmap(BitmapLoad.paper, paperRect.width(), paperRect.height(), true);

        // το info εμφανίζεται στην πρώτη σελίδα
        info = new ArrayList<>();
        info.add("Η παρούσα εφαρμογή είναι αποτέλεσμα δημιουργικής εργασίας");
        info.add("στο μάθημα της Αρχαίας Ελληνικής Γλώσσας");
        info.add("από τους μαθητές του Α4 του Βαρβακείου Προτύπου Λυκείου");
        info.add("Σχολικό Έτος: 2018-2019");
        info.add("Υπεύθυνος Καθηγητής: Κ. Δοκιμαστικός");

        // το info2 εμφανίζεται από τη δεύτερη σελίδα και μετά
        info2 = new ArrayList<>();
        info2.add("Δημιουργία Εφαρμογής/Γραφικών:");
        info2.add("Α. Παραδειγματικός");
        info2.add("Συγκέντρωση Ερωτήσεων:");
        names = new ArrayList<>();
        names.add("Μαθητής 1");
        names.add("Μαθητής 2");
        names.add("Μαθητής 3");
        names.add("Μαθητής 4");
        names.add("Μαθητής 5");
        names.add("Μαθητής 6");
        names.add("Μαθητής 7");
        names.add("Μαθητής 8");
        names.add("Μαθητής 9");
        names.add("Μαθητής 10");
        names.add("Μαθητής 11");
        names.add("Μαθητής 12");
        names.add("Μαθητής 13");
        names.add("Μαθητής 14");
        names.add("Μαθητής 15");
        names.add("Μαθητής 16");
        names.add("Μαθητής 17");
        names.add("Μαθητής 18");
        names.add("Μαθητής 19");
        names.add("Μαθητής 20");
        names.add("Μαθητής 21");
        names.add("Μαθητής 22");
        names.add("Μαθητής 23");
        categories = new ArrayList<>();
        categories.add("Ετυμολογίας");
        categories.add("Συντακτικού-Ετυμολογίας");
        categories.add("Ερμηνείας");
        categories.add("Μετάφρασης");
        categories.add("Ιστορίας");
        music = new ArrayList<>();
        music.add("Elegy - Example Composer");
        music.add("Wind Over Water - Example Composer");
        music.add("Infinite Laughter - Example Composer");
        music.add("Alkyoni - Example Composer");

        // Shared header and category baselines for pages 2 to 5, with categoryY a further
        // dp2pix(40) below the header; page 1 uses its own fixed offsets instead.
        infoForPageY = Utils.dp2pix(100);
        categoryY = infoForPageY + Utils.dp2pix(40);
    }

    @Override
    public void run() {
        while (playingGame) {

            // Draw the frame
            drawObjects();

            // Control the frame rate
            controlFPS();
        }
    }

    /**
     * Redraws the whole frame on each call; while the surface is not valid nothing is drawn and
     * the call returns at once.
     */
    public void drawObjects() {
        // Make sure our drawing surface is valid or the game will crash
        if (ourHolder.getSurface().isValid()) {

            // Lock the canvas ready to draw
            canvas = ourHolder.lockCanvas();

            try {

                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setDither(true);

                // Draw the background
                canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
                // χαρτί μέσα στο canvas της οθόνης
                canvas.drawBitmap(mainPaper, paperRect.left, paperRect.top, paint);
                // σε αυτό το σημείο
                // θα προστεθεί το περιεχόμενο του πίνακα

                // το μέγεθος του κειμένου που θα εμφανιστεί
                paint.setTextSize(Utils.dp2pix(18));

                int ySpacing;

                // Each page is one branch. The text size was reset to dp2pix(18) just above
                // because drawArrow leaves the shared Paint at dp2pix(25) from the previous frame.
                if (page == 0) {
                    for (int i = 0; i < info.size(); i++) {
                        if (i == 4)
                            ySpacing = Utils.dp2pix(45);
                        else
                            ySpacing = Utils.dp2pix(20);
                        drawInCenter(canvas, info.get(i), Utils.dp2pix(100) + (ySpacing * i));
                    }
                    drawArrow(canvas, 1);
                } else if (page == 1) {
                    // Page 1 shows names 0–3 under the first category; pages 2 to 5 continue with
                    // names 4–8, 9–13, 14–17 and 18–22, so together the pages show all 23 entries
                    // once.
                    drawInCenter(canvas, info2.get(0), Utils.dp2pix(90));
                    drawInCenter(canvas, info2.get(1), Utils.dp2pix(110));
                    drawInCenter(canvas, info2.get(2), Utils.dp2pix(140));
                    drawInCenter(canvas, categories.get(0), Utils.dp2pix(170));
                    for (int i = 0; i < 4; i++)
                        drawInCenter(canvas, names.get(i), Utils.dp2pix(200) + Utils.dp2pix(20) * i);
                    drawArrow(canvas, 0);
                    drawArrow(canvas, 1);
                } else if (page == 2) {
                    drawInCenter(canvas, info2.get(2), infoForPageY);
                    drawInCenter(canvas, categories.get(1), categoryY);
                    for (int i = 0; i < 5; i++)
                        drawInCenter(canvas, names.get(i + 4), Utils.dp2pix(200) + Utils.dp2pix(20) * i);
                    drawArrow(canvas, 0);
                    drawArrow(canvas, 1);
                } else if (page == 3) {
                    drawInCenter(canvas, info2.get(2), infoForPageY);
                    drawInCenter(canvas, categories.get(2), categoryY);
                    for (int i = 0; i < 5; i++)
                        drawInCenter(canvas, names.get(i + 9), Utils.dp2pix(200) + Utils.dp2pix(20) * i);
                    drawArrow(canvas, 0);
                    drawArrow(canvas, 1);
                } else if (page == 4) {
                    drawInCenter(canvas, info2.get(2), infoForPageY);
                    drawInCenter(canvas, categories.get(3), categoryY);
                    for (int i = 0; i < 4; i++)
                        drawInCenter(canvas, names.get(i + 14), Utils.dp2pix(200) + Utils.dp2pix(20) * i);
                    drawArrow(canvas, 0);
                    drawArrow(canvas, 1);
                } else if (page == 5) {
                    drawInCenter(canvas, info2.get(2), infoForPageY);
                    drawInCenter(canvas, categories.get(4), categoryY);
                    for (int i = 0; i < 5; i++)
                        drawInCenter(canvas, names.get(i + 18), Utils.dp2pix(200) + Utils.dp2pix(20) * i);
                    drawArrow(canvas, 0);
                    drawArrow(canvas, 1);
                } else if (page == 6) {
                    // Last page: only the back arrow is drawn, which matches onTouchEvent never
                    // raising page past 6.
                    drawInCenter(canvas, "Μουσική:", Utils.dp2pix(100));
                    for (int i = 0; i < 4; i++)
                        drawInCenter(canvas, music.get(i), Utils.dp2pix(130)  + Utils.dp2pix(20) * i);
                    drawArrow(canvas, 0);
                }
            } catch (Exception e) {
            }
            // Reached even when drawing threw, because the empty catch absorbs the exception, so a
            // locked canvas is posted and released before the next lockCanvas.
            ourHolder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * direction 0 draws the back arrow near the paper's left edge; any other value draws the next
     * arrow near the right edge. Both sit on a baseline dp2pix(70) above the paper's bottom, and
     * the text size stays at 25 afterwards.
     */
    private void drawArrow(Canvas canvas, int direction) {
        paint.setTextSize(Utils.dp2pix(25));
        String text;
        int x;
        if (direction == 0) {
            text = arrowBack;
            x = paperRect.left + Utils.dp2pix(20);
        } else {
            text = arrowNext;
            x =  paperRect.right - Utils.dp2pix(40);
        }
        canvas.drawText(text, x, paperRect.bottom - Utils.dp2pix(70), paint);
    }

    /**
     * Starts a drawing thread only when none is recorded, so repeated calls without a pause in
     * between do not start a second loop.
     */
    public void resume() {
        playingGame = true;
        if (ourThread == null) {
            ourThread = new Thread(this);
            ourThread.start();
        }
    }

    /**
     * Does not wait for the thread: clearing ourThread lets the next resume start a new one, while
     * the old loop ends when it next reads the flag.
     */
    public void pause() {
        ourThread = null;
        playingGame = false;
    }

    public void controlFPS() {
        // Time since the previous call, which includes that call's sleep. If it comes out at 4 ms
        // the sleep is 6 ms; 10 ms or more falls back to a flat 10 ms sleep.
        long timeThisFrame = System.currentTimeMillis() - lastFrameTime;
        lastFrameTime = System.currentTimeMillis();
        long timeToSleep = 10 - timeThisFrame;
        try {
            if (timeToSleep > 0) {
                Thread.sleep(timeToSleep);
            } else {
                Thread.sleep(10);
            }
        } catch (InterruptedException e) { }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        double x = motionEvent.getX();
        double y = motionEvent.getY();
        // Only ACTION_DOWN changes the page. A touch at x ≥ screenWidth / 2 advances only while
        // page ≤ 5, so it stops at 6; a touch on the left half goes back only while page ≥ 1, so
        // it stops at 0.
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // if we get x > half the screen then next page
                if (x >= Utils.screenWidth / 2) {
                    if (page <= 5) {
                        page++;
                    }
                } else {
                    // else if we can we go to the previous page
                    if (page >= 1)
                        page--;
                }
                break;
            default:
                break;
        }
        // Returning true claims the gesture, so the view keeps receiving its later events even
        // though only the down event is acted on.
        return true;
    }

    /**
     * Centres text on the paper's horizontal midpoint, with y as the baseline. For a paper
     * spanning 100 to 900 px and text 200 px wide, x = 500 − 100 = 400.
     */
    private void drawInCenter(Canvas canvas, String text, int y) {
        float textWidth = paint.measureText(text);
        canvas.drawText(text, ((paperRect.right + paperRect.left) / 2) - (textWidth / 2), y, paint);
    }
}
