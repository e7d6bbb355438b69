package com.fensazo.wsjtds.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One message of the one-to-one WeChat chat. num 1 is user1 (right side), any other value user2
 * (left side); mold is the kind ("[文本]", "[语音]", "[转发]", ...) and text its content.
 */
@Entity
public class MsgAloneBean {

    /**
     * Null until stored; greenDAO assigns the id on insert.
     */
    @Id
    private Long _id;

    /**
     * 1 puts the message on user1's side (right); any other value, 0 included, puts it on user2's
     * side (left).
     */
    private int num;
    /**
     * Several kinds keep a JSON bean (TransferBean, WxRedBagBean, WxArticleBean) in text rather
     * than plain words.
     */
    private String mold;
    private String text;
    private boolean hasread;//语音已读 等
    private int type;//系统提示存 1
    private String otherString;//附加信息 如时长 名片号码 群名

    public MsgAloneBean(Long _id, int num, String mold, String text, boolean hasread, int type,
            String otherString) {
        this._id = _id;
        this.num = num;
        this.mold = mold;
        this.text = text;
        this.hasread = hasread;
        this.type = type;
        this.otherString = otherString;
    }

    public MsgAloneBean() {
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

    public boolean getHasread() {
        return hasread;
    }

    public void setHasread(boolean hasread) {
        this.hasread = hasread;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOtherString() {
        return otherString;
    }

    public void setOtherString(String otherString) {
        this.otherString = otherString;
    }
}
