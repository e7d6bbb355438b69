/*
 * Stores each group message as one row of a greenDAO table. The sender is kept only as the role's
 * key in uid, with none of its name or avatar. The six-argument constructor builds a message that
 * starts unread.
 */
package com.fensazo.wsjtds.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One message of the WeChat group chat. uid is the sending role (null: a message of one's own),
 * mold the kind ("[文本]", "[系统提示]", "[转发]", ...) and text its content.
 */
@Entity
public class MsgGroupBean {

    @Id
    private Long _id;

    private int num;
    private String mold;
    private String text;
    /**
     * Boxed so that it can hold null for one's own messages; a primitive long could not tell them
     * apart from a role id.
     */
    private Long uid;
    /**
     * Starts false whenever the six-argument constructor is used.
     */
    private boolean hasread;
    private String other;//附加信息

    public MsgGroupBean(Long _id, int num, String mold, String text, Long uid, boolean hasread,
            String other) {
        this._id = _id;
        this.num = num;
        this.mold = mold;
        this.text = text;
        this.uid = uid;
        this.hasread = hasread;
        this.other = other;
    }

    /**
     * Delegates with hasread set to false. Pass a null _id for a new row so the database assigns
     * one on insert.
     */
    public MsgGroupBean(Long _id, int num, String mold, String text, Long uid, String other) {
        this(_id, num, mold, text, uid, false, other);
    }

    public MsgGroupBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMold() {
        return mold;
    }

    public void setMold(String mold) {
        this.mold = mold;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public boolean getHasread() {
        return hasread;
    }

    public void setHasread(boolean hasread) {
        this.hasread = hasread;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
