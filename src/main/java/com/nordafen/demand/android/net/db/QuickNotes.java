/*
 * BaseMsg response that carries a single QuickNoteList.DataBean, read and written through
 * getQuickNote and setQuickNote.
 */
package com.nordafen.demand.android.net.db;

public class QuickNotes extends BaseMsg {

   private QuickNoteList.DataBean data;

   public QuickNoteList.DataBean getQuickNote() {
      return data;
   }

   public void setQuickNote(QuickNoteList.DataBean data) {
      this.data = data;
   }
}
