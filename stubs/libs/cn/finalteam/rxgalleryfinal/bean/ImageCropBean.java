/*
 * Stand-in for RxGalleryFinal's ImageCropBean (cn.finalteam.rxgalleryfinal is not served): the
 * result of a single pick.
 */
package cn.finalteam.rxgalleryfinal.bean;

public class ImageCropBean extends MediaBean {
}
