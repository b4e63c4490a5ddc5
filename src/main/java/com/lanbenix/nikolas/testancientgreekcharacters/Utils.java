package com.lanbenix.nikolas.testancientgreekcharacters;

import android.graphics.Bitmap;

public class Utils {
    /**
     * These must be set before use. Left at 0, the conversions return 0.
     */
    public static float scale, scaledDensity;
    public static int screenWidth, screenHeight;

    /**
     *
     * Converts dp to px
     * @return The pixel value equal to the dp argument
     */
    public static int dp2pix(int dp) {
        // Adding 0.5 rounds to the nearest pixel, so 10 dp at scale 1.5 gives 15 px.
        return (int) (dp * Utils.scale + 0.5f);
    }

    public static float dp2pixF(float dp) {
        return dp * Utils.scale;
    }

    /**
     * Scales a bitmap to a fraction of the screen width, keeping its aspect ratio
     */
    public static Bitmap spriteScale(Bitmap original, int widthDivisor) {
        float aspectRatio = (float)original.getWidth()/original.getHeight();

        // A width of 1080, divisor 4 and aspect 2 give 270 by 135. A divisor of 0 throws.
        int newWidth = Utils.screenWidth/widthDivisor;
        int newHeight = (int) (newWidth/aspectRatio);

        return Bitmap.createScaledBitmap(original, newWidth, newHeight, true);
    }
}
