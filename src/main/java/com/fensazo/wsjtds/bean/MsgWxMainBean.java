/*
 * Keeps one chat-list row per greenDAO record, with the preview text and send time held as
 * ready-to-show strings rather than as a link to the message tables. Any change to the latest
 * message therefore has to be copied into this row separately.
 */
package com.fensazo.wsjtds.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One entry of the WeChat home chat list: msg_type 0 a friend (uid is the role), 1 a group (own
 * name and icon); msg_num is the unread count.
 */
@Entity
public class MsgWxMainBean {

    /**
     * Boxed key; leave it null on insert so the database assigns the row id.
     */
    @Id
    private Long _id;

    /**
     * Boxed, so a row can be stored without a role.
     */
    private Long uid;
    private String msg_name;
    private String msg_icon;
    private String msg_text;
    /**
     * Display text, not a timestamp; comparing two of these orders them by characters, not by
     * time.
     */
    private String msg_sendtime;
    /**
     * Plain int, so clearing the unread count means setting it back to 0 and updating the row.
     */
    private int msg_num;
    private int msg_type;

    /**
     * Arguments follow the field order; msg_num and msg_type are adjacent ints, so swapping them
     * still compiles.
     */
    public MsgWxMainBean(Long _id, Long uid, String msg_name, String msg_icon, String msg_text,
            String msg_sendtime, int msg_num, int msg_type) {
        this._id = _id;
        this.uid = uid;
        this.msg_name = msg_name;
        this.msg_icon = msg_icon;
        this.msg_text = msg_text;
        this.msg_sendtime = msg_sendtime;
        this.msg_num = msg_num;
        this.msg_type = msg_type;
    }

    public MsgWxMainBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getMsg_name() {
        return msg_name;
    }

    public void setMsg_name(String msg_name) {
        this.msg_name = msg_name;
    }

    public String getMsg_icon() {
        return msg_icon;
    }

    public void setMsg_icon(String msg_icon) {
        this.msg_icon = msg_icon;
    }

    public String getMsg_text() {
        return msg_text;
    }

    public void setMsg_text(String msg_text) {
        this.msg_text = msg_text;
    }

    public String getMsg_sendtime() {
        return msg_sendtime;
    }

    public void setMsg_sendtime(String msg_sendtime) {
        this.msg_sendtime = msg_sendtime;
    }

    public int getMsg_num() {
        return msg_num;
    }

    public void setMsg_num(int msg_num) {
        this.msg_num = msg_num;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }
}
