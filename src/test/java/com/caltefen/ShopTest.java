package com.caltefen;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the shop stand-in with the tests' data file on the app's port before each test, and
 * stops it after.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {

    private Process shop;

    @Before
    public void startShop() throws Exception {
        startShop("", "");
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Starts the stand-in afresh with the data file, in which the text from is replaced by to.
     */
    protected void startShop(String from, String to) throws Exception {
        stopShop();
        File data = File.createTempFile("shop", ".json");
        data.deleteOnExit();
        Files.writeString(data.toPath(), Files.readString(Paths.get("src/test/resources/shop.json")).replace(from, to));
        shop = new ProcessBuilder("python3", "stubs/shop_server.py", data.getPath(), "8765")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        assertNotNull("the shop stand-in did not start", new BufferedReader(new InputStreamReader(shop.getInputStream())).readLine());
    }

    @After
    public void stopShop() throws Exception {
        if (shop != null) {
            shop.destroy();
            shop.waitFor();
        }
    }

    /**
     * Starts the launcher activity as Android does, through the manifest's MAIN/LAUNCHER intent.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.caltefen");
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper, where the shop's answers arrive, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
