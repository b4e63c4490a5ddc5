/*
 * Decodes seven drawable resources into static Bitmap fields so drawing code can share them
 * without decoding each time.
 */
package com.lanbenix.nikolas.testancientgreekcharacters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoad{

    public static Bitmap background;
    public static Bitmap hourglass;
    public static Bitmap heart;
    public static Bitmap question;
    public static Bitmap logo;
    public static Bitmap paper;
    public static Bitmap title;

    /**
     * Must run before any field is read, since each one stays null until then; each call decodes
     * all seven again and replaces the earlier bitmaps.
     */
    public static void getBitmaps(Context context){
        background = BitmapFactory.decodeResource(context.getResources(), R.drawable.back);
        paper = BitmapFactory.decodeResource(context.getResources(), R.drawable.paper);
        hourglass = BitmapFactory.decodeResource(context.getResources(), R.drawable.hourglass);
        heart = BitmapFactory.decodeResource(context.getResources(), R.drawable.heart);
        question = BitmapFactory.decodeResource(context.getResources(), R.drawable.question);
        logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
        title = BitmapFactory.decodeResource(context.getResources(), R.drawable.title);
    }

}
