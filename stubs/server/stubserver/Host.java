/*
 * Stand-in for the device that hosts the app: under Robolectric it does what the phone and the
 * user's hands do (launches the launcher activity, lets the splash video finish, opens each screen
 * the app starts, waits for the network) against the stub server on this machine. It is used by
 * the start command (AppStart) and by the tests.
 */
package stubserver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.obbetec.recordplay.Activities.SplashActivity;
import com.obbetec.recordplay.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public final class Host {

    public static final int PORT = 8089;
    private static final long WAIT_MS = 15000;

    static {
        // As on a device: Retrofit and OkHttp see an Android VM and deliver callbacks on the main looper.
        System.setProperty("java.vm.name", "Dalvik");
    }

    public final StubServer server;
    private final List<ActivityController<? extends Activity>> mControllers = new ArrayList<>();

    /** Starts the stub server (once per JVM) with empty state. */
    public Host() {
        this(true);
    }

    /** A host with the stub server stopped when serverUp is false, as when the service is down. */
    public Host(boolean serverUp) {
        server = StubServer.start(PORT);
        server.reset();
        if (!serverUp)
            server.stop();
    }

    /** The screen on top. */
    public Activity current() {
        return mControllers.isEmpty() ? null : mControllers.get(mControllers.size() - 1).get();
    }

    /** Starts the app from its launcher activity, lets the splash video end, and opens the next screen. */
    public Activity startApp() {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        VideoView video = splash.findViewById(R.id.vvSplash);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        return next();
    }

    public <T extends Activity> T launch(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        if (!mControllers.isEmpty() && !current().isFinishing())
            mControllers.get(mControllers.size() - 1).pause().stop();
        mControllers.add(controller);
        controller.setup();
        idle();
        closeFinished();
        return controller.get();
    }

    /** Waits for the app to start a screen, opens it and returns it; null when none starts. */
    public Activity next() {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (started[0] == null)
            return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
            return launch(screen, started[0]);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Like the Back key: finishes the top screen and shows the one below. */
    public Activity back() {
        current().onBackPressed();
        idle();
        closeFinished();
        return current();
    }

    /** Runs the main looper until the condition holds or the wait runs out. */
    public boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            idle();
            if (condition.getAsBoolean())
                return true;
            if (System.currentTimeMillis() > end)
                return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void closeFinished() {
        for (int i = mControllers.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = mControllers.get(i);
            if (c.get().isFinishing()) {
                c.pause().stop().destroy();
                mControllers.remove(i);
                if (i == mControllers.size() && i > 0)
                    mControllers.get(i - 1).start().resume();
            }
        }
        idle();
    }

    /** Writes a PNG of the top screen (needs Robolectric's native graphics). */
    public void screenshot(File file) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
