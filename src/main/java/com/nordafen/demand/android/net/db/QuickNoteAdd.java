/*
 * Response to adding a quick note; it carries only BaseMsg's code and message.
 */
package com.nordafen.demand.android.net.db;

public class QuickNoteAdd extends BaseMsg {
}
