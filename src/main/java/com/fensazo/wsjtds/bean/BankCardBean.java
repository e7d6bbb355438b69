package com.fensazo.wsjtds.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A bank card of the card store: bank name, last four digits, an optional note and the bank icon
 * (a mipmap id as a decimal string).
 */
@Entity
public class BankCardBean {

    /**
     * Null until stored; greenDAO assigns the id on insert.
     */
    @Id
    private Long _id;

    private String name;//银行名
    /**
     * Kept as a string, so leading zeros such as "0123" survive.
     */
    private String last4;//卡号后4位
    private String tip;//备注
    private String icon;
    private String uuid;

    /**
     * Takes every column in field order.
     */
    public BankCardBean(Long _id, String name, String last4, String tip, String icon,
            String uuid) {
        this._id = _id;
        this.name = name;
        this.last4 = last4;
        this.tip = tip;
        this.icon = icon;
        this.uuid = uuid;
    }

    public BankCardBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLast4() {
        return last4;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
