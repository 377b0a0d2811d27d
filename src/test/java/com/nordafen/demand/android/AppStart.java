package com.nordafen.demand.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nordafen.demand.android.net.HttpRequest;
import com.nordafen.demand.android.ui.BaseActivity;
import com.nordafen.demand.android.ui.MainActivity;
import com.nordafen.demand.android.ui.RegisterActivity;
import com.nordafen.demand.android.util.SPUManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its users meet it, against the stand-in server, printing the texts of each
 * screen and writing its picture into target/. Not a test: run it by name (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    private StubServer server;

    @Before
    public void setUp() throws IOException {
        server = new StubServer();
        BaseActivity.mHttpRequest = null;
        SPUManager.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** No session yet: the server refuses the diary list and the app opens its sign-up. */
    @Test
    public void firstStart() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        show("register", Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get().getWindow());
    }

    /**
     * Signed in, with a note written: once the opening picture has gone, the update offer over the
     * guide; then, both dismissed as a user does, the home list.
     */
    @Test
    public void signedIn() throws IOException {
        HttpRequest http = server.signIn("13800000002", "pass");
        AtomicReference<Object> added = new AtomicReference<>();
        http.quickNoteAdd("早上跑步", null, null, null, null, "晴", null, null, "杭州市", added::set);
        StubServer.await(added);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog update = ShadowDialog.getLatestDialog();
        show("home", main.getWindow(), update.getWindow());
        update.findViewById(R.id.tv_cancel_tips_dialog).performClick();
        main.findViewById(R.id.button).performClick();
        show("home-list", main.getWindow());
    }

    /**
     * Prints the texts of the shown TextViews of the windows, each top to bottom, and writes them
     * as one picture, the later windows over the earlier ones where the window manager places them.
     */
    private static void show(String name, Window... windows) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View screen = windows[0].getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        System.out.println("== target/app-" + name + ".png");
        for (Window window : windows) {
            View root = window.getDecorView();
            List<TextView> texts = new ArrayList<>();
            collect(root, texts);
            texts.sort(Comparator.comparingInt((TextView v) -> onScreen(v)[1]).thenComparingInt(v -> onScreen(v)[0]));
            for (TextView v : texts) {
                System.out.println(v.getText().length() > 0 ? v.getText() : "[" + v.getHint() + "]");
            }
            if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (window.getAttributes().dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            Gravity.apply(window.getAttributes().gravity, root.getWidth(), root.getHeight(),
                    new Rect(0, 0, picture.getWidth(), picture.getHeight()), at);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream("target/app-" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<TextView> texts) {
        if (view instanceof TextView && view.isShown()
                && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null)) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static int[] onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at;
    }
}
