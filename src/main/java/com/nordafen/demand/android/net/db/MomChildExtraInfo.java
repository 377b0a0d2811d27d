package com.nordafen.demand.android.net.db;

/**
 * The extra_info object of ReqModify; it is sent only when set.
 */
public class MomChildExtraInfo {
}
