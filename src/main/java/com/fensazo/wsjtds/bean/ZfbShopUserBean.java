package com.fensazo.wsjtds.bean;

import android.text.TextUtils;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ZfbShopUserBean {

    @Id
    private Long _id;

    private String name;//昵称
    private String image;//头像地址
    private int level;
    private String phone_num;//手机号码
    private String true_name;//真实姓名

    private boolean is_show_allname;//是否显示完整姓名

    private String uuid;

@Generated(hash = 1664714614)
public ZfbShopUserBean(Long _id, String name, String image, int level,
        String phone_num, String true_name, boolean is_show_allname,
        String uuid) {
    this._id = _id;
    this.name = name;
    this.image = image;
    this.level = level;
    this.phone_num = phone_num;
    this.true_name = true_name;
    this.is_show_allname = is_show_allname;
    this.uuid = uuid;
}

@Generated(hash = 957560894)
public ZfbShopUserBean() {
}

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getName() {
        if (TextUtils.isEmpty(name)){
            return "数据有误";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public boolean getIs_show_allname() {
        return this.is_show_allname;
    }

    public void setIs_show_allname(boolean is_show_allname) {
        this.is_show_allname = is_show_allname;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
