/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.nordafen.demand.android.ui.home;

public class DiaryUpdateMsgEt {
}
