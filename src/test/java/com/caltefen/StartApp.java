/*
 * Launches the launcher activity under Robolectric with native graphics and runs the main looper
 * for about 1.5 seconds so that shop answers can arrive. It then prints each visible TextView's
 * text and draws the whole window into a PNG.
 */
package com.caltefen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start run (README): Robolectric, as the host, starts the launcher activity against the
 * running shop stand-in, prints the screen's texts and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity activity = ShopTest.launch();
        // The condition turns true only after the deadline, so waitFor simply runs the looper for
        // 1.5 seconds, well within its 250 rounds.
        long end = System.currentTimeMillis() + 1500;
        ShopTest.waitFor(() -> System.currentTimeMillis() > end);
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // The decor view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the view tree depth first; a group that is not VISIBLE hides its whole subtree, so
     * none of its texts are printed.
     */
    private void print(View view) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
