/*
 * Stores the group chat's settings as one greenDAO entity, so each field maps to a column of the
 * generated table and is read or written through its getter and setter. The member list is a
 * single string rather than a relation, so adding or removing a member means rewriting the whole
 * string.
 */
package com.fensazo.wsjtds.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Settings of the WeChat group chat: its name, its members (role ids, each followed by "&", the
 * first being oneself), whether member names show, and the chat background.
 */
@Entity
public class GroupInfoBean {

    /**
     * Boxed Long so a bean inserted with a null key gets its row id from the database.
     */
    @Id
    private Long _id;

    private String group_name;
    /**
     * Ids in member order; for example, oneself as role 3 and one friend as role 7 gives "3&7&",
     * with the trailing "&" after the last id too.
     */
    private String user_ids;
    private boolean is_show_name;
    private String chat_background_path;

    public GroupInfoBean(Long _id, String group_name, String user_ids, boolean is_show_name,
            String chat_background_path) {
        this._id = _id;
        this.group_name = group_name;
        this.user_ids = user_ids;
        this.is_show_name = is_show_name;
        this.chat_background_path = chat_background_path;
    }

    public GroupInfoBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(String user_ids) {
        this.user_ids = user_ids;
    }

    public boolean isIs_show_name() {
        return is_show_name;
    }

    public void setIs_show_name(boolean is_show_name) {
        this.is_show_name = is_show_name;
    }

    public String getChat_background_path() {
        return chat_background_path;
    }

    public void setChat_background_path(String chat_background_path) {
        this.chat_background_path = chat_background_path;
    }
}
