/*
 * The start command's runner: starts the stub server on this machine and the app from its launcher
 * activity under Robolectric (the host), prints the screen it reaches and writes a PNG of it to
 * target/start.png. Run by README's start command; it stops by itself.
 */
package stubserver;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host host = new Host();
        Activity screen = host.startApp();
        host.waitUntil(() -> !host.current().isFinishing());
        File png = new File("target/start.png");
        host.screenshot(png);
        System.out.println("Reached " + (screen == null ? "no screen" : screen.getClass().getSimpleName())
                + "; screenshot " + png.getAbsolutePath());
    }
}
