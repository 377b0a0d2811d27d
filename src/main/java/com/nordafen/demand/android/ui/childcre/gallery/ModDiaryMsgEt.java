package com.nordafen.demand.android.ui.childcre.gallery;

/**
 * 打通日记的通信
 */
public class ModDiaryMsgEt {
}
