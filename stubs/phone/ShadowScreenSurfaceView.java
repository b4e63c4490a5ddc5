/*
 * Stand-in for the phone's display (host work, not the game's code). Robolectric's SurfaceView has no
 * Surface, so a SurfaceView's own drawing thread stops at once. Here its holder has a valid Surface and
 * lends a Canvas on a screen-sized Bitmap; each posted frame becomes what the screen shows.
 */
package phone;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowScreenSurfaceView extends ShadowSurfaceView {

    private final ScreenHolder holder = new ScreenHolder();

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** A copy of the last posted frame, or null before the first. */
    public Bitmap frame() {
        synchronized (holder) {
            return holder.shown == null ? null : holder.shown.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    private class ScreenHolder extends FakeSurfaceHolder {
        private final Surface surface = new Surface() {
            @Override
            public boolean isValid() {
                return true;
            }
        };
        private Bitmap drawn, shown;

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Rect getSurfaceFrame() {
            DisplayMetrics screen = realView.getResources().getDisplayMetrics();
            return new Rect(0, 0, screen.widthPixels, screen.heightPixels);
        }

        @Override
        public Canvas lockCanvas() {
            if (drawn == null) {
                Rect size = getSurfaceFrame();
                drawn = Bitmap.createBitmap(size.width(), size.height(), Bitmap.Config.ARGB_8888);
            }
            return new Canvas(drawn);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        @Override
        public synchronized void unlockCanvasAndPost(Canvas canvas) {
            Bitmap posted = drawn;
            drawn = shown;
            shown = posted;
        }
    }
}
