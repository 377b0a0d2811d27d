/*
 * One callback receiving a server message as a BaseMsg.
 */
package com.nordafen.demand.android.net;

import com.nordafen.demand.android.net.db.BaseMsg;

public interface OnNetListener {

    void onBaseMsg(BaseMsg baseMsg);

}
