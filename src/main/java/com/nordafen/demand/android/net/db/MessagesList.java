/*
 * Response listing messages; each element of data is typed only as Object.
 */
package com.nordafen.demand.android.net.db;

import java.util.List;

public class MessagesList extends BaseMsg {

    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
