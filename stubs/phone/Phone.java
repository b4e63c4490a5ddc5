/*
 * Stand-in for the phone itself (host work, not the game's code). It starts the app's launcher activity
 * as Android does, hands the activity in front taps and the back key, starts the activity that one
 * started and ends the one that finished, lets the app's threads and main looper run, and shows the
 * screen. Its media decoder is Robolectric's ShadowMediaPlayer, told of every raw/ sound and its length,
 * read from the sound's WAV header. Use it as a JUnit rule under Robolectric.
 */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class Phone extends ExternalResource {

    private ActivityController<? extends Activity> front;

    @Override
    protected void before() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        registerSounds(app);
        front = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
    }

    @Override
    protected void after() {
        front.pause().stop().destroy();
    }

    public Activity front() {
        return front.get();
    }

    /** A finger down and up at screen pixel (x, y). */
    public void tap(int x, int y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            front().dispatchTouchEvent(event);
            event.recycle();
        }
        follow();
    }

    public void back() {
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            front().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        follow();
    }

    /** Lets the app's own threads and its main looper run for a moment. */
    public void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** What the screen shows: the last frame of a SurfaceView in front, else the window's views drawn. */
    public Bitmap screen() {
        View content = ((ViewGroup) front().findViewById(android.R.id.content)).getChildAt(0);
        if (content instanceof SurfaceView) {
            return ((ShadowScreenSurfaceView) Shadow.extract(content)).frame();
        }
        View window = front().getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        return screen;
    }

    private void follow() {
        Activity shown = front();
        Intent next = shadowOf(shown).getNextStartedActivity();
        if (next == null && !shown.isFinishing()) {
            settle();
            return;
        }
        ActivityController<? extends Activity> old = front.pause();
        if (next != null) {
            front = start(next);
        }
        old.stop();
        if (shown.isFinishing()) {
            old.destroy();
        }
        settle();
    }

    private static ActivityController<? extends Activity> start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void registerSounds(Context app) throws Exception {
        String base = "android.resource://" + app.getPackageName() + "/";
        for (Field sound : Class.forName(app.getPackageName() + ".R$raw").getFields()) {
            int id = sound.getInt(null);
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(lengthMillis(app, id), 0);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + id), info);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "raw/" + sound.getName()), info);
        }
    }

    /** A PCM WAV's length: its data size over its bytes a second (header at offsets 28 and 40). */
    private static int lengthMillis(Context app, int id) throws IOException {
        try (InputStream in = app.getResources().openRawResource(id)) {
            byte[] header = new byte[44];
            new DataInputStream(in).readFully(header);
            return (int) (1000L * littleEndian(header, 40) / littleEndian(header, 28));
        }
    }

    private static long littleEndian(byte[] bytes, int at) {
        return (bytes[at] & 0xff) | (bytes[at + 1] & 0xff) << 8 | (bytes[at + 2] & 0xff) << 16
                | (long) (bytes[at + 3] & 0xff) << 24;
    }
}
