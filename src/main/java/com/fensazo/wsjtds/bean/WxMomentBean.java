/*
 * Persists each Moments post as a greenDAO row. The row points at its poster through uid and keeps
 * both its pictures and its time as plain strings.
 */
package com.fensazo.wsjtds.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One post of the WeChat Moments feed: the posting role, its text, its pictures (paths joined by
 * "&") and its time.
 */
@Entity
public class WxMomentBean {

    @Id
    private Long _id;

    private Long uid;
    private String text;
    /**
     * For example, "/a.png&/b.png" holds two pictures. No single path may itself contain "&", and
     * an empty string holds no picture.
     */
    private String images;
    /**
     * A display string, not a timestamp; it cannot be sorted by time as stored.
     */
    private String time;

    public WxMomentBean(Long _id, Long uid, String text, String images, String time) {
        this._id = _id;
        this.uid = uid;
        this.text = text;
        this.images = images;
        this.time = time;
    }

    public WxMomentBean() {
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
