package com.lanbenix.nikolas.testancientgreekcharacters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QScreen {
    private Question question; //The question to be presented
    public Rect qRect; //A rectangle outlying the area where the question will be written
    private boolean[] selected = {false,false,false}; // Booleans that represent whether each of the 3 answers have been selected
    private Rect a1Rect, a2Rect, a3Rect; //3 rects representing the 3 answers
    private Paint paint; //A paint object that we will use for drawing
    private List<Rect> rects = new ArrayList<Rect>(); //3 answer-rectangles are placed in the list and then shuffled (in order to shuffle the locations of the 3 answers)

    int inside = Utils.dp2pix(200);

    /**
     * Constructor. Initialises the 3 answer Rects and places them in the list.
     * Randomises them and then assigns proper desired coordinate properties to
     * make sure each rect takes a different location in place.
     *
     * Final rect positions are stored in a1Rect,a2Rect,a3Rect
     */
    public QScreen(Question question) {
        this.question = question;
        paint = new Paint();

        a1Rect = new Rect(); a2Rect = new Rect(); a3Rect = new Rect();
        rects.clear();
        rects.add(a1Rect); rects.add(a2Rect); rects.add(a3Rect); //Place them in the list
        Collections.shuffle(rects); //and randomise positions

        qRect = new Rect(); //This will store the question
        qRect.left = Utils.dp2pix(20);
        qRect.top = Utils.dp2pix(30);
        qRect.right = Utils.screenWidth - Utils.dp2pix(20);
        qRect.bottom = Utils.dp2pix(150);

        for (int i = 0; i < rects.size(); i++) { //for each answer
            rects.get(i).left = Utils.dp2pix(30);
            if (i ==0) //This one is placed below the question
                rects.get(i).top = qRect.bottom + Utils.dp2pix(15);
            else
                rects.get(i).top = rects.get(i-1).bottom + Utils.dp2pix(15); //other answers placed with certain margin apart from one another
            rects.get(i).right = Utils.screenWidth- Utils.dp2pix(30);
            rects.get(i).bottom = rects.get(i).top + Utils.dp2pix(50);
        }
    }

    public void draw(Canvas canvas, boolean drawFileName) {
        paint.reset(); paint.setAntiAlias(true);   paint.setFilterBitmap(true);     paint.setDither(true);

        drawAnswerRect(canvas, a1Rect);
        drawAnswerRect(canvas, a2Rect);
        drawAnswerRect(canvas, a3Rect);

        canvas.drawBitmap(Bitmap.createScaledBitmap(BitmapLoad.paper,qRect.width(), qRect.height(), true), qRect.left,qRect.top, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(Utils.dp2pix(20));

        if (drawFileName)
            canvas.drawText(question.getFileName(),Utils.dp2pix(30),Utils.dp2pix(25),paint);

        if (!question.hasMoreLines()) { //In case we have a single line Question
            Rect rect = new Rect();
            paint.getTextBounds(question.getQ(), 0, question.getQ().length(), rect);
            if (rect.right > qRect.right) { //If it would go out of the area reserved for it
                paint.setTextSize(calculateFontSize(rect,qRect,question.getQ())); //Downscale
            }
            canvas.drawText(question.getQ(), Utils.dp2pix(40), qRect.top + Utils.dp2pix(40), paint);
        }
        else { //In case we have a multi line Question
            Rect rect = new Rect();
            //calculate each line
            for (int i = 0; i < question.getQuestionLines().size(); i++) { //for each line of question
                int lineY = qRect.top + Utils.dp2pix(40) + Utils.dp2pix(24) * i; //we do this first in order to have the specifics in case we need downscaling
                //Get the bounds of each line for downscaling calculations
                paint.getTextBounds(question.getQuestionLines().get(i), 0, question.getQuestionLines().get(i).length(), rect);
                if (rect.right > qRect.right) { //If this one exceeds the limits
                    paint.setTextSize(calculateFontSize(rect, qRect, question.getQuestionLines().get(i)));
                }
                canvas.drawText(question.getQuestionLines().get(i), Utils.dp2pix(40), lineY, paint);
            }
        }

        paint.setTextSize(Utils.dp2pix(20));
        //Answers also need drawing
        drawAnswerSmaller(question.getAnswers().get(0), Utils.dp2pix(50),a1Rect.top + Utils.dp2pix(30),paint,canvas);
        drawAnswerSmaller(question.getAnswers().get(1), Utils.dp2pix(50),a2Rect.top + Utils.dp2pix(30),paint,canvas);
        drawAnswerSmaller(question.getAnswers().get(2), Utils.dp2pix(50),a3Rect.top + Utils.dp2pix(30),paint,canvas);
    }

    //Takes care of drawing the screen once a complete quiz is ready
    public void drawFinished(Canvas canvas, int points, int correctAnswers, boolean outOfLives, boolean newRecord) {
        paint.reset();
        paint.setAntiAlias(true);   paint.setFilterBitmap(true);     paint.setDither(true);
        Rect finishedRect = new Rect();
        finishedRect.left = Utils.dp2pix(50);
        finishedRect.top = Utils.dp2pix(50);
        finishedRect.right = Utils.screenWidth - Utils.dp2pix(50);
        finishedRect.bottom = Utils.screenHeight-Utils.dp2pix(50);
        canvas.drawBitmap(Bitmap.createScaledBitmap(BitmapLoad.paper, finishedRect.width(), finishedRect.height(), true), finishedRect.left, finishedRect.top, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(Utils.dp2pix(22));

        String mainText = "";
        if (!outOfLives)
            mainText = "Συγχαρητήρια!";
        else
            mainText = "Ουπς! Έχασες όλες τις ζωές σου!";

        String secondLine, thirdLine;
        secondLine = "Απάντησες σωστά σε " + correctAnswers + " από τις 60 ερωτήσεις";
        thirdLine = "και μάζεψες " + points + " βαθμούς!";

        float lenMainText = paint.measureText(mainText);
        float lensecondLine = paint.measureText(secondLine);
        float lenthirdLine = paint.measureText(thirdLine);

        canvas.drawText(mainText, (finishedRect.right + finishedRect.left)/2 - lenMainText/2.F , Utils.dp2pix(120), paint);
        canvas.drawText(secondLine, (finishedRect.right + finishedRect.left)/2 - lensecondLine/2.F , Utils.dp2pix(150), paint);
        canvas.drawText(thirdLine, (finishedRect.right + finishedRect.left)/2 - lenthirdLine /2.F , Utils.dp2pix(180), paint);

        String recordText = "Έκανες νέο ρεκόρ βαθμών!!!"; //Record info might not be displayed
        if (newRecord) {
            float recordLen = paint.measureText(recordText);
            paint.setColor(Color.RED);
            canvas.drawText(recordText, (finishedRect.right + finishedRect.left)/2 - recordLen/2.F , Utils.dp2pix(220), paint);
        }
        paint.setColor(Color.BLACK);

        //Information about what to do next (go to main menu)
        paint.setTextSize(Utils.dp2pix(20));

        String helpText = "Κάνε 'tap' για να επιστρέψεις στην αρχική οθόνη!";
        float helpTextLen = paint.measureText(helpText);
        canvas.drawText(helpText, (finishedRect.right + finishedRect.left)/2 - helpTextLen/2F , Utils.dp2pix(250),paint);
    }

    private void drawAnswerSmaller(String string, int x, int y, Paint p, Canvas canvas) {
        Rect r = new Rect();
        p.getTextBounds(string, 0, string.length(), r);

        Rect fitted = new Rect();
        fitted.top = a1Rect.top;
        fitted.left = a1Rect.left;
        fitted.bottom = a1Rect.bottom;
        fitted.right = rects.get(0).right - Utils.dp2pix(30);

        if (r.width() > a1Rect.width()*9/10) { //We should perform downscaling
            p.setTextSize(calculateFontSize(r,fitted,string));
        }
        canvas.drawText(string,x,y,p);
    }

    //Grows the size in steps of 10 until the text no longer fits, then shrinks it by 1 until it fits again
    private static float calculateFontSize(@NonNull Rect r, @NonNull Rect fittingRect,@NonNull String text) {
        Paint p = new Paint();
        float size = 0;

        int i = 1;
        while (i < 3) {
            if (i == 1)
                size += 10;
            else if (i == 2)
                size -= 1;

            p.setTextSize(size);
            p.getTextBounds(text, 0, text.length(), r);
            r.offsetTo(fittingRect.left, fittingRect.top);
            boolean fits = fittingRect.contains(r);

            if ((i == 1) && (fits == false))
                i++;
            else if ((i == 2) && (fits == true))
                i++;
        }

        return size;
    }

    private void drawAnswerRect(Canvas canvas, Rect rect) {
        Paint paint = new Paint();

        if (rect.equals(a1Rect)){
            if (selected[0]) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.GREEN);
                canvas.drawRect(rect, paint);
            }
            else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);

                paint.setShader(new LinearGradient(rect.left+inside, rect.top, rect.right, rect.bottom, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
                canvas.drawRect(rect, paint);

                paint.setColor(Color.BLACK);

                paint.setStyle(Paint.Style.STROKE);

                canvas.drawRect(rect, paint);
            }
        }
        else if (rect.equals(a2Rect)) {
            if (selected[1]) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawRect(rect, paint);
            }
            else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);

                paint.setShader(new LinearGradient(rect.left+inside, rect.top, rect.right, rect.bottom, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
                canvas.drawRect(rect, paint);

                paint.setColor(Color.BLACK);

                paint.setStyle(Paint.Style.STROKE);

                canvas.drawRect(rect, paint);
            }
        }
        else if (rect.equals(a3Rect)) {
            if (selected[2]) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawRect(rect, paint);
            }
            else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                paint.setShader(new LinearGradient(rect.left+inside, rect.top, rect.right, rect.bottom, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
                canvas.drawRect(rect, paint);

                paint.setColor(Color.BLACK);

                paint.setStyle(Paint.Style.STROKE);

                canvas.drawRect(rect, paint);
            }
        }
    }

    public Rect getqRect() {
        return qRect;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public Rect getA1Rect() {
        return a1Rect;
    }

    public Rect getA2Rect() {
        return a2Rect;
    }

    public Rect getA3Rect() {
        return a3Rect;
    }

    public void playerAnswered(Rect rect) { //Will react in case the player touched one of the 3 answer rects
        if (rect.equals(a1Rect))
            selected[0] = true;
        else if (rect.equals(a2Rect))
            selected[1] = true;
        else if (rect.equals(a3Rect))
            selected[2] = true;
    }
}
