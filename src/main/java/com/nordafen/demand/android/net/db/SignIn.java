/*
 * Response of signing in; data carries an auth token and the mobile number of the account.
 */
package com.nordafen.demand.android.net.db;

public class SignIn extends BaseMsg {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String x_auth_token;
        private String mobile;

        public String getX_auth_token() {
            return x_auth_token;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
