/*
 * Response to signing up; only BaseMsg's code and message are carried.
 */
package com.nordafen.demand.android.net.db;

public class SignUp extends BaseMsg {
}
