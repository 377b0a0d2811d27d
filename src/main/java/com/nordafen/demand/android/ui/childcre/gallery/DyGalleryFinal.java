/*
 * Collects the picker's options in one DyConfiguration, and openGallery passes it and the video
 * flag to DyMediaActivity as intent extras. A single builder lives in a static slot from the first
 * with(..) until executeConfig. Calls made through separate with(..) calls in that time pile up on
 * it. executeConfig empties the slot, so the next with(..) starts from fresh defaults.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.BaseResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.activity.BaseActivity;

import java.util.List;

/**
 * Builder of the gallery, in RxGalleryFinal's form, that opens DyMediaActivity. with(..) goes on
 * with the builder not yet opened or executed, so a setting made on one with(..) (hidePreview)
 * reaches the gallery that a later with(..) opens.
 */
public class DyGalleryFinal {
    /**
     * Shared by all with(..) calls until executeConfig clears it.
     */
    private static DyGalleryFinal sPending;

    private final DyConfiguration mConfiguration = new DyConfiguration();
    private boolean mUseVideo;
    private RxBusResultDisposable<? extends BaseResultEvent> mDisposable;

    public static DyGalleryFinal with(Context context) {
        if (sPending == null) {
            sPending = new DyGalleryFinal();
        }
        // Each with(..) replaces the context, so the gallery starts from the last context given.
        sPending.mConfiguration.setContext(context);
        return sPending;
    }

    public DyGalleryFinal image() {
        mConfiguration.setImage(true);
        return this;
    }

    public DyGalleryFinal video() {
        mConfiguration.setImage(false);
        return this;
    }

    public DyGalleryFinal multiple() {
        mConfiguration.setRadio(false);
        return this;
    }

    public DyGalleryFinal radio() {
        mConfiguration.setRadio(true);
        return this;
    }

    public DyGalleryFinal maxSize(int maxSize) {
        mConfiguration.setMaxSize(maxSize);
        return this;
    }

    public DyGalleryFinal selected(List<MediaBean> list) {
        mConfiguration.setSelectedList(list);
        return this;
    }

    public DyGalleryFinal setUseVideo(boolean useVideo) {
        mUseVideo = useVideo;
        return this;
    }

    public DyGalleryFinal hidePreview() {
        mConfiguration.setHidePreview(true);
        return this;
    }

    public DyGalleryFinal imageLoader(ImageLoaderType imageLoaderType) {
        // Stored as the enum's ordinal, so the receiver must map the number back through the same
        // enum order.
        mConfiguration.setImageLoaderType(imageLoaderType.ordinal());
        return this;
    }

    public DyGalleryFinal subscribe(RxBusResultDisposable<? extends BaseResultEvent> disposable) {
        mDisposable = disposable;
        return this;
    }

    /**
     * Ends this builder and subscribes its result subscriber to the event of its mode.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public DyConfiguration executeConfig() {
        sPending = null;
        if (mDisposable != null) {
            // Single-choice mode answers with a radio event and multiple-choice mode with a
            // multiple event, so the subscriber is attached to the event its mode will post.
            Class event = mConfiguration.isRadio() ? ImageRadioResultEvent.class : ImageMultipleResultEvent.class;
            // The subscription is also added to RxBus's own set, so it lives on past this builder;
            // with no subscriber, nothing is subscribed.
            RxBus.getDefault().add((RxBusResultDisposable) RxBus.getDefault().toObservable(event).subscribeWith(mDisposable));
        }
        return mConfiguration;
    }

    public void openGallery() {
        Context context = mConfiguration.getContext();
        // executeConfig runs while the intent is built, so opening also registers the subscriber
        // and empties the static slot.
        Intent intent = new Intent(context, DyMediaActivity.class)
                .putExtra(BaseActivity.EXTRA_CONFIGURATION, executeConfig())
                .putExtra("use_video", mUseVideo);
        context.startActivity(intent);
    }
}
