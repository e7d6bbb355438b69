package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the maker's SDK bean: a login reply with the user's data.
 */
public class LoginInfoBean {
    private boolean issucc;
    private String msg;
    private DataBean data;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /** The signed-in user. */
    public static class DataBean {
        private String tel;
        private String user_id;
        private String ukey;
        private String headimg;

        public String getTel() {
            return tel;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUkey() {
            return ukey;
        }

        public String getHeadimg() {
            return headimg;
        }
    }
}
