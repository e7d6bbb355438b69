/*
 * Builds the working DAOs for one session. Each of the twelve entities gets a config cloned from
 * DaoMaster's shared map, and each clone gets its own identity scope of the requested type, so
 * cached objects are not shared between sessions. Each DAO is created with its config and this
 * session. It is then registered under its entity class, which lets AbstractDaoSession's generic
 * calls route an entity to the right DAO. clear empties all twelve caches without touching the
 * database, and the getters hand out the same DAO instances for the session's whole life.
 */
package com.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.bean.NewFriendBean;
import com.fensazo.wsjtds.bean.WxChangeBean;
import com.fensazo.wsjtds.bean.WxPayBean;
import com.fensazo.wsjtds.bean.MsgAloneBean;
import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.bean.MsgWxMainBean;
import com.fensazo.wsjtds.bean.WxMomentBean;
import com.fensazo.wsjtds.bean.ZfbBillBean;
import com.fensazo.wsjtds.bean.GroupInfoBean;

/**
 * Holds one DAO per entity of the schema.
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; their identity scopes hold this session's cached entities.
     */
    private final DaoConfig shopUserBeanDaoConfig;
    private final DaoConfig zfbShopUserBeanDaoConfig;
    private final DaoConfig bankCardBeanDaoConfig;
    private final DaoConfig newFriendBeanDaoConfig;
    private final DaoConfig wxChangeBeanDaoConfig;
    private final DaoConfig wxPayBeanDaoConfig;
    private final DaoConfig msgAloneBeanDaoConfig;
    private final DaoConfig msgGroupBeanDaoConfig;
    private final DaoConfig msgWxMainBeanDaoConfig;
    private final DaoConfig wxMomentBeanDaoConfig;
    private final DaoConfig zfbBillBeanDaoConfig;
    private final DaoConfig groupInfoBeanDaoConfig;

    /**
     * One DAO per entity, each bound to the matching config above and to this session.
     */
    private final ShopUserBeanDao shopUserBeanDao;
    private final ZfbShopUserBeanDao zfbShopUserBeanDao;
    private final BankCardBeanDao bankCardBeanDao;
    private final NewFriendBeanDao newFriendBeanDao;
    private final WxChangeBeanDao wxChangeBeanDao;
    private final WxPayBeanDao wxPayBeanDao;
    private final MsgAloneBeanDao msgAloneBeanDao;
    private final MsgGroupBeanDao msgGroupBeanDao;
    private final MsgWxMainBeanDao msgWxMainBeanDao;
    private final WxMomentBeanDao wxMomentBeanDao;
    private final ZfbBillBeanDao zfbBillBeanDao;
    private final GroupInfoBeanDao groupInfoBeanDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below, as DaoMaster's constructor
     * registers them; a missing entry makes get return null and clone throw.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Keeps the database that every DAO of this session reads and writes.
        super(db);

        // Cloning first means initIdentityScope changes only this session's copy; set on the
        // shared map entry instead, the scope would be shared by all sessions made from the same
        // DaoMaster.
        shopUserBeanDaoConfig = daoConfigMap.get(ShopUserBeanDao.class).clone();
        // With IdentityScopeType.Session, two loads of the same key return one object; with None,
        // each load builds a new one.
        shopUserBeanDaoConfig.initIdentityScope(type);

        zfbShopUserBeanDaoConfig = daoConfigMap.get(ZfbShopUserBeanDao.class).clone();
        zfbShopUserBeanDaoConfig.initIdentityScope(type);

        bankCardBeanDaoConfig = daoConfigMap.get(BankCardBeanDao.class).clone();
        bankCardBeanDaoConfig.initIdentityScope(type);

        newFriendBeanDaoConfig = daoConfigMap.get(NewFriendBeanDao.class).clone();
        newFriendBeanDaoConfig.initIdentityScope(type);

        wxChangeBeanDaoConfig = daoConfigMap.get(WxChangeBeanDao.class).clone();
        wxChangeBeanDaoConfig.initIdentityScope(type);

        wxPayBeanDaoConfig = daoConfigMap.get(WxPayBeanDao.class).clone();
        wxPayBeanDaoConfig.initIdentityScope(type);

        msgAloneBeanDaoConfig = daoConfigMap.get(MsgAloneBeanDao.class).clone();
        msgAloneBeanDaoConfig.initIdentityScope(type);

        msgGroupBeanDaoConfig = daoConfigMap.get(MsgGroupBeanDao.class).clone();
        msgGroupBeanDaoConfig.initIdentityScope(type);

        msgWxMainBeanDaoConfig = daoConfigMap.get(MsgWxMainBeanDao.class).clone();
        msgWxMainBeanDaoConfig.initIdentityScope(type);

        wxMomentBeanDaoConfig = daoConfigMap.get(WxMomentBeanDao.class).clone();
        wxMomentBeanDaoConfig.initIdentityScope(type);

        zfbBillBeanDaoConfig = daoConfigMap.get(ZfbBillBeanDao.class).clone();
        zfbBillBeanDaoConfig.initIdentityScope(type);

        groupInfoBeanDaoConfig = daoConfigMap.get(GroupInfoBeanDao.class).clone();
        groupInfoBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs have their scopes, because each DAO takes its
        // config at construction.
        shopUserBeanDao = new ShopUserBeanDao(shopUserBeanDaoConfig, this);
        zfbShopUserBeanDao = new ZfbShopUserBeanDao(zfbShopUserBeanDaoConfig, this);
        bankCardBeanDao = new BankCardBeanDao(bankCardBeanDaoConfig, this);
        newFriendBeanDao = new NewFriendBeanDao(newFriendBeanDaoConfig, this);
        wxChangeBeanDao = new WxChangeBeanDao(wxChangeBeanDaoConfig, this);
        wxPayBeanDao = new WxPayBeanDao(wxPayBeanDaoConfig, this);
        msgAloneBeanDao = new MsgAloneBeanDao(msgAloneBeanDaoConfig, this);
        msgGroupBeanDao = new MsgGroupBeanDao(msgGroupBeanDaoConfig, this);
        msgWxMainBeanDao = new MsgWxMainBeanDao(msgWxMainBeanDaoConfig, this);
        wxMomentBeanDao = new WxMomentBeanDao(wxMomentBeanDaoConfig, this);
        zfbBillBeanDao = new ZfbBillBeanDao(zfbBillBeanDaoConfig, this);
        groupInfoBeanDao = new GroupInfoBeanDao(groupInfoBeanDaoConfig, this);

        // Maps each entity class to its DAO; an entity whose class is not registered cannot go
        // through the session's generic insert, update or load calls.
        registerDao(ShopUserBean.class, shopUserBeanDao);
        registerDao(ZfbShopUserBean.class, zfbShopUserBeanDao);
        registerDao(BankCardBean.class, bankCardBeanDao);
        registerDao(NewFriendBean.class, newFriendBeanDao);
        registerDao(WxChangeBean.class, wxChangeBeanDao);
        registerDao(WxPayBean.class, wxPayBeanDao);
        registerDao(MsgAloneBean.class, msgAloneBeanDao);
        registerDao(MsgGroupBean.class, msgGroupBeanDao);
        registerDao(MsgWxMainBean.class, msgWxMainBeanDao);
        registerDao(WxMomentBean.class, wxMomentBeanDao);
        registerDao(ZfbBillBean.class, zfbBillBeanDao);
        registerDao(GroupInfoBean.class, groupInfoBeanDao);
    }
    
    /**
     * Drops cached objects only; rows stay in the database, and the next load builds fresh
     * instances while objects callers already hold stay as they were.
     */
    public void clear() {
        shopUserBeanDaoConfig.clearIdentityScope();
        zfbShopUserBeanDaoConfig.clearIdentityScope();
        bankCardBeanDaoConfig.clearIdentityScope();
        newFriendBeanDaoConfig.clearIdentityScope();
        wxChangeBeanDaoConfig.clearIdentityScope();
        wxPayBeanDaoConfig.clearIdentityScope();
        msgAloneBeanDaoConfig.clearIdentityScope();
        msgGroupBeanDaoConfig.clearIdentityScope();
        msgWxMainBeanDaoConfig.clearIdentityScope();
        wxMomentBeanDaoConfig.clearIdentityScope();
        zfbBillBeanDaoConfig.clearIdentityScope();
        groupInfoBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the single instance built in the constructor; repeated calls give the same DAO.
     */
    public ShopUserBeanDao getShopUserBeanDao() {
        return shopUserBeanDao;
    }

    public ZfbShopUserBeanDao getZfbShopUserBeanDao() {
        return zfbShopUserBeanDao;
    }

    public BankCardBeanDao getBankCardBeanDao() {
        return bankCardBeanDao;
    }

    public NewFriendBeanDao getNewFriendBeanDao() {
        return newFriendBeanDao;
    }

    public WxChangeBeanDao getWxChangeBeanDao() {
        return wxChangeBeanDao;
    }

    public WxPayBeanDao getWxPayBeanDao() {
        return wxPayBeanDao;
    }

    public MsgAloneBeanDao getMsgAloneBeanDao() {
        return msgAloneBeanDao;
    }

    public MsgGroupBeanDao getMsgGroupBeanDao() {
        return msgGroupBeanDao;
    }

    public MsgWxMainBeanDao getMsgWxMainBeanDao() {
        return msgWxMainBeanDao;
    }

    public WxMomentBeanDao getWxMomentBeanDao() {
        return wxMomentBeanDao;
    }

    public ZfbBillBeanDao getZfbBillBeanDao() {
        return zfbBillBeanDao;
    }

    public GroupInfoBeanDao getGroupInfoBeanDao() {
        return groupInfoBeanDao;
    }

}
