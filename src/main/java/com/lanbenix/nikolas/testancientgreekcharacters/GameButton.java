/*
 * Draws a fixed-size button with a translucent purple gradient and a centred yellow label, and
 * exposes its bounds.
 */
package com.lanbenix.nikolas.testancientgreekcharacters;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;

public class GameButton {

    /**
     * Converted to pixels once, when the class loads; every button gets this size.
     */
    public static final int WIDTH = Utils.dp2pix(200), HEIGHT = Utils.dp2pix(40);
    private String color1 = "#311B92", color2 = "#5E35B1";
    private int x, y, w, h;
    private Rect rect;
    private Paint paint;
    private TextPaint textPaint;
    private String text;


    public GameButton(int x, int y, String text){
        this.x=x;this.y=y;w=WIDTH;h=HEIGHT;
        this.text=text;
        // The button spans x to x+WIDTH and y to y+HEIGHT; getRect returns this same object.
        rect = new Rect(x,y,w+x,h+y);
        paint = new Paint();
        textPaint = new TextPaint();

    }

    public void draw(Canvas canvas){
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // The gradient runs from the top-left to the bottom-right corner; it is rebuilt on each
        // draw because reset cleared the shader.
        Shader shader = new LinearGradient(rect.left, rect.top, rect.right, rect.bottom, Color.parseColor(color1), Color.parseColor(color2), Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAlpha(180);
        canvas.drawRect(rect, paint);

        textPaint.setColor(Color.YELLOW);
        textPaint.setTextSize(Utils.dp2pix(20));
        float textWidth = textPaint.measureText(text);
        // Centre minus half the text width centres the label; for example, left 100, right 300 and
        // text 80 wide give x = 160.
        canvas.drawText(text, (rect.right+rect.left)/2-textWidth/2, rect.bottom-HEIGHT/3, textPaint);
    }

    public Rect getRect(){
        return rect;
    }
}
