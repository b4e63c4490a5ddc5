/*
 * Draws a text label over a translucent gradient box. The box is measured from defaultText, not
 * from the shown text, so buttons with the same size and default text get the same box whatever
 * their label. getRect exposes that box.
 */
package com.lanbenix.nikolas.testancientgreekcharacters;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;

public class MyButton {

    private int left , top, right, bottom;
    private int width, height;
    private Rect rect,bounds;
    private TextPaint textPaint;
    private String text, defaultText;
    private int size;
    private Paint paint;
    private String buttonColor;
    private String buttonColor2;

    public MyButton(int left, int top, String text, int size) {
        this.left = left;
        this.top = top;
        this.text = text;
        this.size = size;
        bounds = new Rect();
        defaultText = "Play Nowsad";
        buttonColor = "#311B92";
        buttonColor2 = "#5E35B1";
        textPaint = new TextPaint();
        paint = new Paint();
        initMyButton();
    }

    /**
     * The first constructor measures with the built-in default text, so the box is measured again
     * with the given defaultText.
     */
    public MyButton(int left, int top, String text, int size, String defaultText) {
        this(left,top,text,size);
        this.defaultText= defaultText;
        initMyButton();
    }

    private void initMyButton() {
        textPaint.setTextSize(Utils.scale * size);
        // Bounds are in pixels at size times Utils.scale and are relative to the baseline, so
        // bounds.top is negative.
        textPaint.getTextBounds(defaultText,0,defaultText.length(),bounds);
        width = bounds.width();
        height = bounds.height();
        right = left + width;
        bottom = top + height;
        rect = new Rect(left, top, right, bottom);
        // Negative insets grow every side: with screenWidth 1080, -1080/60 is -18, so dp2pix(-18)
        // pads left and right and dp2pix(-6) pads top and bottom.
        rect.inset(Utils.dp2pix(((-Utils.screenWidth)/60)), Utils.dp2pix(-6));
    }

    protected void draw(Canvas canvas) {

        paint.setAntiAlias(true);//smoothness of rendered image
        paint.setFilterBitmap(true); //smoothness of scaled image
        paint.setDither(true); //Improved color rendering

        textPaint.setAntiAlias(true);//smoothness of rendered image
        textPaint.setFilterBitmap(true); //smoothness of scaled image
        textPaint.setDither(true); //Improved color rendering

        paint.setColor(Color.parseColor(buttonColor));
        // The gradient spans only the unpadded text box, and CLAMP carries its end colors into the
        // padding.
        paint.setShader(new LinearGradient(left, top, right, bottom, Color.parseColor(buttonColor), Color.parseColor(buttonColor2), Shader.TileMode.CLAMP));
        paint.setAlpha(150);
        canvas.drawRect(rect, paint);

        textPaint.setColor(Color.YELLOW);
        // Subtracting the negative bounds.top moves the baseline down so the text top meets top;
        // if bounds.top is -30, the baseline is top+30.
        canvas.drawText(text, left - bounds.left, top - bounds.top, textPaint);

    }

    public Rect getRect() {
        // Returns the field itself, so a caller that changes it moves the drawn box.
        return rect;
    }

}
