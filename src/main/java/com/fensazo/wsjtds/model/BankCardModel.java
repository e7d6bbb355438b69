/*
 * Keeps an in-memory list of bank cards loaded from the database and mirrors edits to it. Lookups
 * by UUID or _id scan the list, while add, update and delete also write through SQLdaoManager or
 * the DAO. getInstance creates one shared instance with double-checked locking; the list is loaded
 * in the constructor and reloaded only by addNewMsg. The random-card helpers fall back to a fixed
 * array of sample labels when no card exists.
 */
package com.fensazo.wsjtds.model;

import android.content.Context;
import android.text.TextUtils;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 以及数据库中获取到的数据单例管理全局数据
 */
public class BankCardModel {
    private static BankCardModel instance;
    /**
     * Holds the context from the first getInstance call; contexts passed to later calls are
     * ignored.
     */
    private Context context;
    private BankCardModel(Context context) {
        this.context = context;
        initdata();
    }

    /**
     * Sample labels in the name(last four digits) form, used only by getRandomCardInfo when the
     * list is empty.
     */
    private String[] cards={"建设银行(5548)","农业银行(9948)","工商银行(6594)","中国银行(6693)","农商银行(5543)","长沙银行(7759)"};

    private List<BankCardBean> datas;

    private void initdata() {
        // A null query result becomes an empty list, so the lookups start from an empty list
        // rather than null.
        datas = SQLdaoManager.queryAllBankCardBean();

        if (datas == null){
            datas = new ArrayList<>();
        }
    }

    /**
     * Returns the live list itself, so changes the caller makes to it change this model's state.
     */
    public  List<BankCardBean> getDatas() {
        return datas;
    }


    public static BankCardModel getInstance(Context context) {
        if (instance == null) {
            synchronized (BankCardModel.class) {
                if (instance == null) {
                    instance = new BankCardModel(context);
                }
            }
        }
        return instance;
    }

    /**
     * 根据 getuuid 获取 bean
     */
    public BankCardBean getCardById(String uuid) {
        // Linear scan that returns the first card whose UUID equals the argument, or null when
        // none does.
        for (BankCardBean bean : datas) {
            if (bean.getUuid().equals(uuid)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 根据 _id 获取 bean
     */
    public BankCardBean getCardById(Long _id) {
        for (BankCardBean bean : datas) {
            // Compares the boxed Long values with equals rather than ==, so ids outside the small
            // Long cache range still match.
            if (bean.get_id().equals(_id)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 根据 UUID 删除 bean
     */
    public void deleteMsgById(String uuid){
        for (int x=0;x < datas.size();x++){
            if (datas.get(x).getUuid().equals(uuid)){
                // Fetches the same card again so the DAO gets the object before it leaves the
                // list; the row is deleted only when the card is found.
                BankCardBean bean = getCardById(uuid);
                datas.remove(x);
                if (bean != null){
                    BaseApplication.getDaoInstant().getBankCardBeanDao().delete(bean);
                }
                // Only the first card with this UUID is removed.
                break;
            }
        }
    }

    /**
     * 添加新的bean
     */
    public void addNewMsg(BankCardBean bean){
        //更新数据库
        SQLdaoManager.insert(bean);
        //刷新数据
        datas = SQLdaoManager.queryAllBankCardBean();
    }


    /**
     * 更新指点的bean
     */
    public void update(BankCardBean bean){
        // A bean without a UUID is ignored entirely: it is neither written to the database nor
        // placed in the list.
        if (Utils.isNotEmpty(bean.getUuid())){
            //更新数据库中的bean
            SQLdaoManager.update(bean);
            //更新集合中的bean
            for (int x=0;x < datas.size();x++){
                // There is no break, so every list entry sharing the UUID is replaced by the same
                // bean.
                if (datas.get(x).getUuid().equals(bean.getUuid())){
                    datas.set(x,bean);
                }
            }
        }
    }

    /**
     * 获取一张随机银行卡，没有银行卡时返回 null
     */
    public BankCardBean getRandomCard(){
        if (datas.size() == 0){
            return null;
        }
        Random random = new Random();
        // nextInt(size) returns 0 to size-1; with 3 cards it picks index 0, 1 or 2.
        BankCardBean bean = datas.get(random.nextInt(datas.size()));
        return bean;
    }


    /**
     * 随机获取一张银行卡的信息，没有银行卡时从本地默认中随机选择
     */
    public String getRandomCardInfo(){
        BankCardBean randomCard = getRandomCard();
        if (randomCard == null){
            Random random = new Random();
            return cards[random.nextInt(cards.length)];
        }else {

            // Formats the card as name(last4), the same shape as the sample labels.
            return randomCard.getName()+"("+randomCard.getLast4()+")";

        }
    }

    /**
     * 根据 UUID 返回拼接好的 银行卡名(卡号后4位)信息
     */
    public String getBankCardInfo(String uuid){
        // The UUID version returns an empty string for a missing card or an empty name, and it
        // does not check last4.
        BankCardBean bean = getCardById(uuid);
        if (bean == null){
            return "";
        }else if (Utils.isNotEmpty(bean.getName())){
            return bean.getName()+"("+bean.getLast4()+")";
        }
        return "";
    }

    /**
     * Returns the placeholder 选择 unless the card exists and both its name and last4 are non-empty.
     */
    public String getBankCardInfo(Long id){
        BankCardBean bean = getCardById(id);
        if (bean == null){
            return "选择";
        }else if (!TextUtils.isEmpty(bean.getName()) && !TextUtils.isEmpty(bean.getLast4())){
            return bean.getName()+"("+bean.getLast4()+")";
        }
        return "选择";
    }
}
