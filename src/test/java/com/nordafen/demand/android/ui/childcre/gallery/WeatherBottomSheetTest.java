package com.nordafen.demand.android.ui.childcre.gallery;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordafen.demand.android.R;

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
        ViewGroup tiles = tiles(new WeatherBottomSheet(activity, null, 0, 0, null));
        assertEquals(34, tiles.getChildCount());
        for (int i = 0; i < tiles.getChildCount(); i++) {
            String weather = ((TextView) ((ViewGroup) tiles.getChildAt(i)).getChildAt(1)).getText().toString();
            ViewGroup opened = tiles(new WeatherBottomSheet(activity, weather, 0, 0, null));
            assertEquals(weather, View.VISIBLE, ((ViewGroup) opened.getChildAt(i)).getChildAt(0).getVisibility());
        }
    }

    private static ViewGroup tiles(WeatherBottomSheet sheet) {
        return (ViewGroup) ((ViewGroup) sheet.findViewById(R.id.sv_weather_dialog)).getChildAt(0);
    }
}
