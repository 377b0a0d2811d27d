/*
 * Robolectric tests of WeatherBottomSheet, whose scroll view holds a column of tiles; each tile's
 * second child is its weather label and its first child is the mark shown for the chosen weather.
 * The first test opens one sheet per tile label and checks that the matching tile is marked. The
 * second shows and dismisses a sheet at once, waits for delayed work to run, then reuses the same
 * sheet through setSheet and checks that selection and confirm still reach the listener.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import static com.nordafen.demand.android.StubServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordafen.demand.android.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherBottomSheetTest {

    /**
     * A tile's text is the weather that the sheet reports, so a sheet opened on that weather must
     * mark that tile.
     */
    @Test
    public void everyTileIsMarkedWhenOpenedOnItsWeather() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // A sheet opened with no weather is used only to read the labels.
        ViewGroup tiles = tiles(new WeatherBottomSheet(activity, null, 0, 0, null));
        // The tile count is fixed by the layout; adding or removing a weather changes this number.
        assertEquals(34, tiles.getChildCount());
        for (int i = 0; i < tiles.getChildCount(); i++) {
            // Child 1 is the label; its text is then passed back as the weather to open on.
            String weather = ((TextView) ((ViewGroup) tiles.getChildAt(i)).getChildAt(1)).getText().toString();
            ViewGroup opened = tiles(new WeatherBottomSheet(activity, weather, 0, 0, null));
            // The weather is the assertion message, so a failure names the tile that went
            // unmarked.
            assertEquals(weather, View.VISIBLE, ((ViewGroup) opened.getChildAt(i)).getChildAt(0).getVisibility());
        }
    }

    /**
     * A sheet closed at once, before its bar is set, stays whole: shown again with new values, it
     * marks the new weather and its tiles and confirm still answer.
     */
    @Test
    public void aSheetClosedAtOnceOpensAgainWithNewValues() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AtomicReference<List<Object>> told = new AtomicReference<>();
        AtomicReference<Throwable> crashed = new AtomicReference<>();
        // Errors thrown by work that runs after the dismiss arrive on the default handler and not
        // in this test, so they are caught here and checked below.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashed.set(e));
        try {
            WeatherBottomSheet sheet = new WeatherBottomSheet(activity, "晴", 3, 9,
                    (weather, low, big) -> told.set(Arrays.asList(weather, low, big)));
            sheet.show();
            sheet.dismiss();
            long closed = System.currentTimeMillis();
            // Gives work scheduled around showing and dismissing more than 600 ms of wall-clock
            // time to run.
            await(() -> System.currentTimeMillis() - closed > 600);
            assertNull(crashed.get());

            // setSheet reloads the same instance with a new weather and range without recreating
            // it.
            sheet.setSheet("小雨", 2, 8);
            assertEquals(View.VISIBLE, sheet.findViewById(R.id.iv_xiaoyu_c_sheet).getVisibility());
            click(sheet.findViewById(R.id.ll_duoyun_sheet));
            click(sheet.findViewById(R.id.btn_sure_sheet));
            // The listener gets the tile last chosen together with the low and high values from
            // setSheet, 2 and 8, not the 3 and 9 from the constructor.
            assertEquals(Arrays.asList("多云", 2, 8), told.get());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** ButterKnife's click guard re-arms through the main looper. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewGroup tiles(WeatherBottomSheet sheet) {
        // The scroll view's only child is the container of the tiles.
        return (ViewGroup) ((ViewGroup) sheet.findViewById(R.id.sv_weather_dialog)).getChildAt(0);
    }
}
