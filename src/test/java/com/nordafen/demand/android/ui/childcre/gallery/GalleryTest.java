package com.nordafen.demand.android.ui.childcre.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;

import com.nordafen.demand.android.R;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Test
    public void twoPickedImagesArePostedInOrderAndTheLimitIsTold() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity diary = buildActivity(Activity.class).setup().get();
        for (String name : new String[]{"c", "b", "a"}) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, name + ".jpg");
            row.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            diary.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
        List<Integer> limits = new ArrayList<>();
        RxGalleryListener.getInstance().setMultiImageCheckedListener(new IMultiImageCheckedListener() {
            @Override
            public void selectedImg(Object o, boolean isChecked) {
            }

            @Override
            public void selectedImgMax(Object o, boolean isChecked, int maxSize) {
                limits.add(maxSize);
            }
        });
        List<MediaBean> picked = new ArrayList<>();

        DyGalleryFinal.with(diary).hidePreview();
        DyGalleryFinal.with(diary).image().multiple().maxSize(2).setUseVideo(true)
                .imageLoader(ImageLoaderType.FRESCO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent event) {
                        picked.addAll(event.getResult());
                    }
                }).openGallery();
        Intent open = shadowOf(diary).getNextStartedActivity();
        DyMediaActivity gallery = buildActivity(DyMediaActivity.class, open).setup().get();
        assertTrue(gallery.mConfiguration.isHidePreview());
        assertEquals(ViewGroup.GONE, gallery.mLlIsVideoMediaDy.getVisibility());

        GridView grid = (GridView) ((ViewGroup) gallery.findViewById(R.id.fragment_container)).getChildAt(0);
        for (int position : new int[]{2, 0, 1}) {
            grid.performItemClick(null, position, position);
        }
        assertEquals(Arrays.asList(2), limits);
        gallery.mTvOverAction.performClick();
        assertEquals(2, picked.size());
        assertTrue(picked.get(0).getOriginalPath().contains("/c-"));
        assertTrue(picked.get(1).getOriginalPath().contains("/a-"));
        assertTrue(gallery.isFinishing());
    }
}
