/*
 * Stand-in for RxGalleryFinal's BaseResultEvent (cn.finalteam.rxgalleryfinal is not served): the
 * type of every gallery result.
 */
package cn.finalteam.rxgalleryfinal.rxbus.event;

public class BaseResultEvent {
}
