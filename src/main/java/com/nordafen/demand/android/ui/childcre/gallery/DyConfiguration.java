/*
 * Subclasses the rxgalleryfinal Configuration with overrides that each pass their argument
 * straight to the parent setter, so it stores the same gallery settings and behaves the same as
 * Configuration.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import android.content.Context;

import cn.finalteam.rxgalleryfinal.Configuration;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import java.util.List;

public class DyConfiguration extends Configuration {

    @Override
    protected void setContext(Context context) {
        super.setContext(context);
    }

    @Override
    protected void setImageLoaderType(int imageLoaderType) {
        super.setImageLoaderType(imageLoaderType);
    }

    @Override
    protected void setSelectedList(List<MediaBean> selectedList) {
        // The list goes on without any change or check here, so a null list or duplicate entries
        // reach Configuration exactly as given.
        super.setSelectedList(selectedList);
    }

    @Override
    protected void setMaxSize(int maxSize) {
        super.setMaxSize(maxSize);
    }

    @Override
    protected void setRadio(boolean radio) {
        super.setRadio(radio);
    }

    @Override
    protected void setImage(boolean bImage) {
        super.setImage(bImage);
    }
}
