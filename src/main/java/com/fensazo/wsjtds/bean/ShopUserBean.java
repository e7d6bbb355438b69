package com.fensazo.wsjtds.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A WeChat role of the role library: nickname and avatar (a mipmap id as a decimal string, or an
 * image path).
 */
@Entity
public class ShopUserBean {

    /**
     * The id that SPUtil keeps as person_1_id or person_2_id and that other beans hold as uid.
     */
    @Id
    private Long _id;

    private String name;//昵称
    /**
     * Either a string of digits (a mipmap id) or an image path; readers must tell the two apart.
     */
    private String image;//头像
    private String uuid;

    public ShopUserBean(Long _id, String name, String image, String uuid) {
        this._id = _id;
        this.name = name;
        this.image = image;
        this.uuid = uuid;
    }

    public ShopUserBean() {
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
