/*
 * Draws the main menu: a background scaled once to the screen, the play and info buttons, an
 * optional tester button, two score lines and a title image. The constructor does all loading and
 * sizing up front, so onDraw only paints the prepared bitmaps and buttons from back to front.
 */
package com.lanbenix.nikolas.testancientgreekcharacters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class MainBoard extends View {

    public boolean useTesterButton = false;
    public GameButton testerButton;

    private int buttonX;
    public GameButton playButton;
    public GameButton infoButton;

    public Bitmap backgroundBitmap;
    private Paint paint;

    private Bitmap myLogo;
    private Bitmap myTitle;

    public MainBoard(Context context) {
        super(context);
        //get scale
        Utils.scale = getResources().getDisplayMetrics().density;
        Utils.scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        BitmapLoad.getBitmaps(context);
        paint = new Paint();

        // Integer math runs left to right: with screenWidth 1080 and GameButton.WIDTH 300, 300*3/2
        // is 450, so buttonX is 630.
        buttonX = Utils.screenWidth - GameButton.WIDTH * 3/2;
        playButton = new GameButton(buttonX, Utils.dp2pix(220),"Νέο Παιχνίδι");
        testerButton = new GameButton(buttonX, Utils.dp2pix(340),"Tester");
        infoButton = new GameButton(buttonX, Utils.dp2pix(280),"Πληροφορίες");
        // Scaled once here to the full screen size, so each draw copies it without rescaling.
        backgroundBitmap = Bitmap.createScaledBitmap(BitmapLoad.background, Utils.screenWidth , Utils.screenHeight, true);

        myLogo = Utils.spriteScale(BitmapLoad.logo,4);
        myTitle = Utils.spriteScale(BitmapLoad.title,2);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        paint.setAntiAlias(true);//smoothness of rendered image
        paint.setFilterBitmap(true); //smoothness of scaled image
        paint.setDither(true); //Improved color rendering

        // Drawn first so the buttons, text and title land on top of it.
        canvas.drawBitmap(backgroundBitmap, 0, 0,paint);
        if (useTesterButton) {testerButton.draw(canvas);}
        playButton.draw(canvas);
        infoButton.draw(canvas);
        paint.setTextSize(Utils.dp2pix(15));
        paint.setColor(Color.WHITE);
        // Scores are read from MainActivity on every draw, and the two lines sit 70dp and 40dp
        // above the bottom edge.
        canvas.drawText("Υψηλότερο Ρεκόρ: " +MainActivity.highScore, Utils.dp2pix(60), Utils.screenHeight-Utils.dp2pix(70), paint);
        canvas.drawText("Συνολικοί βαθμοί: " +MainActivity.totalScore, Utils.dp2pix(60), Utils.screenHeight-Utils.dp2pix(40), paint);
        canvas.drawBitmap(myTitle, Utils.dp2pix(100), Utils.dp2pix(50), paint);
    }
}
