/*
 * Stand-in for RxGalleryFinal's ImageLoaderType (cn.finalteam.rxgalleryfinal is not served); the
 * stand-in gallery draws its thumbnails with Picasso whichever is chosen.
 */
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    FRESCO
}
