/*
 * Robolectric tests that lead from the diary picture adapter into PictureLookActivity and check
 * where the viewer opens, its "current/total" header and what each delete does. A click on a
 * picture in an adapter row starts the viewer; the test reads that start from the application
 * shadow and builds the viewer from the same intent, so the viewer gets the adapter's extras.
 * Deletes are clicks on the header's right button. The first test collects the VipHomeMsgEt event
 * it posts on the default EventBus through onEvent; the second counts pictures down until the
 * viewer finishes.
 */
package com.nordafen.demand.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.nordafen.demand.android.R;
import com.nordafen.demand.android.ui.childcre.gallery.DiaryAddAdapter;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PictureLookTest {

    /**
     * Holds the delete events received while this test object is registered on EventBus; the first
     * test reads the first of them.
     */
    private final List<VipHomeMsgEt> deleted = new ArrayList<>();

    /**
     * EventBus calls this only between register and unregister, which the first test wraps around
     * a single delete click, so that delete is the only event recorded.
     */
    @Subscribe
    public void onEvent(VipHomeMsgEt msg) {
        deleted.add(msg);
    }

    @Test
    public void viewerOpensAtTappedPictureAndPostsItsDelete() {
        // Picasso.get() takes its context from PicassoProvider, so the provider is set up before
        // the adapter or viewer can ask Picasso for thumbnails.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity host = buildActivity(Activity.class).setup().get();
        List<MediaBean> picked = picked(4);
        DiaryAddAdapter adapter = new DiaryAddAdapter(host, picked);
        // With four pictures the adapter reports two rows, so row 1 exists for the click below.
        assertEquals(2, adapter.getCount());
        FrameLayout list = new FrameLayout(host);
        host.setContentView(list);
        list.addView(adapter.getView(1, null, list));
        list.findViewById(R.id.iv_print_matter_vip_home1).performClick();
        // The adapter starts the viewer itself; the application shadow records the intent instead
        // of launching anything.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureLookActivity.class.getName(), open.getComponent().getClassName());

        PictureLookActivity viewer = buildActivity(PictureLookActivity.class, open).setup().get();
        // The pager index is zero-based and the header one-based: item 3 of four pictures shows
        // "4/4".
        assertEquals(3, viewer.mHpViewPager.getCurrentItem());
        assertEquals("4/4", viewer.mTvTextHead.getText().toString());
        EventBus.getDefault().register(this);
        // Runs queued main-thread work before the delete click, so the click is not swallowed by
        // the previous one's pending state.
        shadowOf(viewer.getMainLooper()).idle();
        viewer.findViewById(R.id.iv_right_button_head).performClick();
        EventBus.getDefault().unregister(this);
        shadowOf(viewer.getMainLooper()).idle();
        // The event carries the position of the picture that was deleted (3), and the header then
        // counts one fewer, still on the last picture: "3/3".
        assertEquals(3, deleted.get(0).getPosition());
        assertEquals("3/3", viewer.mTvTextHead.getText().toString());
    }

    @Test
    public void viewerStaysOpenAfterADeleteAndClosesWithTheLastPicture() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity host = buildActivity(Activity.class).setup().get();
        List<MediaBean> picked = picked(3);
        FrameLayout list = new FrameLayout(host);
        host.setContentView(list);
        list.addView(new DiaryAddAdapter(host, picked).getView(0, null, list));
        list.findViewById(R.id.iv_print_matter_vip_home2).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PictureLookActivity viewer = buildActivity(PictureLookActivity.class, open).setup().get();
        assertEquals("2/3", viewer.mTvTextHead.getText().toString());

        View delete = viewer.findViewById(R.id.iv_right_button_head);
        // From "2/3" (index 1), one delete leaves two pictures with the first shown, "1/2", and a
        // second leaves "1/1"; the viewer must still be open after each.
        for (String left : new String[]{"1/2", "1/1"}) {
            shadowOf(viewer.getMainLooper()).idle();
            delete.performClick();
            assertFalse(viewer.isFinishing());
            assertEquals(left, viewer.mTvTextHead.getText().toString());
        }
        shadowOf(viewer.getMainLooper()).idle();
        // Deleting the only picture left finishes the viewer.
        delete.performClick();
        assertTrue(viewer.isFinishing());
        // Lets ButterKnife's click debounce re-arm for the next test.
        shadowOf(viewer.getMainLooper()).idle();
    }

    /** Pictures picked on the device: /sdcard/p0.jpg and on. */
    private static List<MediaBean> picked(int count) {
        // Only the original path is set; the MIME type stays null.
        List<MediaBean> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            MediaBean bean = new MediaBean();
            bean.setOriginalPath("/sdcard/p" + i + ".jpg");
            picked.add(bean);
        }
        return picked;
    }
}
