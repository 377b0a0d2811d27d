/*
 * Stand-in for RxGalleryFinal's Configuration (cn.finalteam.rxgalleryfinal is not served): what
 * the gallery screen is to show and allow; it travels to the screen as a Parcelable.
 */
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import java.util.ArrayList;
import java.util.List;

public class Configuration implements Parcelable {

    private Context context;
    private int imageLoaderType;
    private List<MediaBean> selectedList = new ArrayList<>();
    private int maxSize = 1;
    private boolean radio;
    private boolean image = true;
    private boolean hidePreview;

    protected Configuration() {
    }

    public Context getContext() {
        return context;
    }

    protected void setContext(Context context) {
        this.context = context;
    }

    protected void setImageLoaderType(int imageLoaderType) {
        this.imageLoaderType = imageLoaderType;
    }

    public List<MediaBean> getSelectedList() {
        return selectedList;
    }

    protected void setSelectedList(List<MediaBean> selectedList) {
        this.selectedList = selectedList;
    }

    public int getMaxSize() {
        return maxSize;
    }

    protected void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public boolean isRadio() {
        return radio;
    }

    protected void setRadio(boolean radio) {
        this.radio = radio;
    }

    public boolean isImage() {
        return image;
    }

    protected void setImage(boolean image) {
        this.image = image;
    }

    public boolean isHidePreview() {
        return hidePreview;
    }

    public void setHidePreview(boolean hidePreview) {
        this.hidePreview = hidePreview;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageLoaderType);
        dest.writeInt(maxSize);
        dest.writeInt((radio ? 1 : 0) | (image ? 2 : 0) | (hidePreview ? 4 : 0));
        dest.writeInt(selectedList.size());
        for (MediaBean bean : selectedList) {
            dest.writeString(bean.getOriginalPath());
            dest.writeString(bean.getMimeType());
        }
    }

    public static final Creator<Configuration> CREATOR = new Creator<Configuration>() {
        @Override
        public Configuration createFromParcel(Parcel in) {
            Configuration c = new Configuration();
            c.imageLoaderType = in.readInt();
            c.maxSize = in.readInt();
            int flags = in.readInt();
            c.radio = (flags & 1) != 0;
            c.image = (flags & 2) != 0;
            c.hidePreview = (flags & 4) != 0;
            for (int n = in.readInt(); n > 0; n--) {
                MediaBean bean = new MediaBean();
                bean.setOriginalPath(in.readString());
                bean.setMimeType(in.readString());
                c.selectedList.add(bean);
            }
            return c;
        }

        @Override
        public Configuration[] newArray(int size) {
            return new Configuration[size];
        }
    };
}
