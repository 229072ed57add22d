/*
 * Stand-in for the device that hosts the app: under Robolectric it does what the phone and the
 * user's hands do (launches the launcher activity, lets the splash video finish, opens each screen
 * the app starts, waits for the network) against the stub server on this machine. It is used by
 * the start command (AppStart) and by the tests.
 */
package stubserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obbetec.recordplay.Activities.HomeActivity;
import com.obbetec.recordplay.Activities.SplashActivity;
import com.obbetec.recordplay.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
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
        // No video plays under Robolectric, so the completion listener is called at once, where a
        // device calls it only when the splash clip has ended.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        return next();
    }

    public <T extends Activity> T launch(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
            for (ActivityController<? extends Activity> c : mControllers)
                c.get().finish();
        if (!mControllers.isEmpty() && !current().isFinishing())
            mControllers.get(mControllers.size() - 1).pause().stop();
        mControllers.add(controller);
        controller.setup();
        idle();
        closeFinished();
        return controller.get();
    }

    /**
     * Waits for the app to start screens, opens them in the order they were started and returns the
     * top one; null when none starts.
     */
    public Activity next() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // On a device a started screen appears by itself; under Robolectric the started intents
        // only pile up until this method opens them.
        waitUntil(() -> app.peekNextStartedActivity() != null);
        Deque<Intent> started = new ArrayDeque<>();
        // Only explicit intents are opened. The loop stops at the first intent without a
        // component, such as a share ACTION_SEND that a device would hand to another app, and
        // leaves that intent and any later ones queued.
        while (app.peekNextStartedActivity() != null && app.peekNextStartedActivity().getComponent() != null)
            started.push(app.getNextStartedActivity());
        Activity top = null;
        try {
            for (Intent intent : started) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                top = launch(screen, intent);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return top;
    }

    /** Like the Back key: finishes the top screen and shows the one below. */
    public Activity back() {
        current().onBackPressed();
        idle();
        closeFinished();
        return current();
    }

    /** As when a system dialog briefly covers the top screen: it pauses and resumes without being stopped. */
    public void coverBriefly() {
        mControllers.get(mControllers.size() - 1).pause();
        idle();
        mControllers.get(mControllers.size() - 1).resume();
        idle();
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

    /** Creates an account on the stub server, as the register screen does, and returns its token. */
    public String createAccount(String name, String email, String password) throws IOException {
        JsonObject user = new JsonObject();
        user.addProperty("name", name);
        user.addProperty("email", email);
        user.addProperty("password", password);
        return call("POST", "app/create", null, user).getAsJsonObject().get("token").getAsString();
    }

    /**
     * Leaves on the device what an earlier session leaves: the landing pages passed, the token and,
     * with withProfile, the account's first profile chosen. The next startApp then logs in by itself.
     */
    public void storeLogin(String token, boolean withProfile) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor storage = app.getSharedPreferences(app.getString(R.string.storage_file), Context.MODE_PRIVATE).edit()
                .putString(app.getString(R.string.storage_first_access), app.getString(R.string.storage_first_access_state_2))
                .putString(app.getString(R.string.storage_token), token);
        if (withProfile) {
            JsonObject profile = call("GET", "media/getProfiles", token, null).getAsJsonObject()
                    .getAsJsonArray("list").get(0).getAsJsonObject();
            storage.putString(app.getString(R.string.storage_profile_id), profile.get("_id").getAsString())
                    .putString(app.getString(R.string.storage_profile_name), profile.get("name").getAsString())
                    .putString(app.getString(R.string.storage_profile_index), profile.get("index").getAsString());
        }
        storage.commit();
    }

    /** A new account, signed in with its first profile, on the Home screen. */
    public HomeActivity startSignedIn() throws IOException {
        storeLogin(createAccount("Maria Teste", "maria@teste.com", "senha1234"), true);
        return (HomeActivity) startApp();
    }

    /** Sends one request to the stub server and returns its JSON answer. */
    public JsonElement call(String method, String path, String token, JsonObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null)
            connection.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() / 100 != 2)
            throw new IOException(method + " " + path + ": " + connection.getResponseCode());
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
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
