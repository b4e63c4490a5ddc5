/*
 * The start (host work, not the game's code): runs the game under Robolectric on a landscape phone,
 * as README.md says: mvn -q test -Dtest=Launcher -Dtaps="x,y;back;...". After the start and after each
 * entry of -Dtaps ("x,y" a tap at that screen pixel, "back" the back key) it writes the screen to
 * target/screens/NN.png and prints which activity is in front.
 */
package phone;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Rule
    public Phone phone = new Phone();

    @Test
    public void run() throws IOException {
        File screens = new File("target/screens");
        screens.mkdirs();
        String taps = System.getProperty("taps", "");
        String[] entries = taps.isEmpty() ? new String[0] : taps.split(";");
        show(screens, 0, "start");
        for (int i = 0; i < entries.length; i++) {
            String entry = entries[i].trim();
            if (entry.equals("back")) {
                phone.back();
            } else {
                String[] xy = entry.split(",");
                phone.tap(Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()));
            }
            show(screens, i + 1, entry);
        }
    }

    private void show(File screens, int number, String entry) throws IOException {
        File png = new File(screens, String.format("%02d.png", number));
        try (FileOutputStream out = new FileOutputStream(png)) {
            phone.screen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(png + " (" + entry + "): " + phone.front().getClass().getSimpleName());
    }
}
