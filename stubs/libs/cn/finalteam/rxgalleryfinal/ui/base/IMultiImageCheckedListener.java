/*
 * Stand-in for RxGalleryFinal's IMultiImageCheckedListener (cn.finalteam.rxgalleryfinal is not
 * served): told of each check in multiple mode, and when a check would pass maxSize.
 */
package cn.finalteam.rxgalleryfinal.ui.base;

public interface IMultiImageCheckedListener {
    void selectedImg(Object t, boolean isChecked);

    void selectedImgMax(Object t, boolean isChecked, int maxSize);
}
