package com.fensazo.wsjtds.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class WxChangeBean {

    @Id
    private Long _id;

    private String time;

    private String title;

    private boolean isget;

    private String charge;

    private String balance;

    private String icon;

    @Generated(hash = 2116331323)
public WxChangeBean(Long _id, String time, String title, boolean isget,
        String charge, String balance, String icon) {
    this._id = _id;
    this.time = time;
    this.title = title;
    this.isget = isget;
    this.charge = charge;
    this.balance = balance;
    this.icon = icon;
}

    @Generated(hash = 1128020370)
public WxChangeBean() {
}

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getIsget() {
        return this.isget;
    }

    public void setIsget(boolean isget) {
        this.isget = isget;
    }

    public String getCharge() {
        return this.charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getBalance() {
        if(balance==null){
            return "";
        }
        return this.balance;
    }

    public void setBalance(String balance) {
        if(balance==null){
            balance="";
        }
        this.balance = balance;
    }

    public String getIcon() {
        if(icon==null){
            return "";
        }
        return this.icon;
    }

    public void setIcon(String icon) {
        if(icon==null){
            icon="";
        }
        this.icon = icon;
    }

}
