/*
 * Holds one DAO per entity type for a single session, each built on its own copy of the schema
 * config from DaoMaster. The constructor clones every config and gives each copy an identity scope
 * of the requested type. It then builds the DAOs on those copies and registers each by entity
 * class, so the generic session methods can find the right DAO. Because the configs belong to this
 * session, entity caches are not shared between sessions, and clear() empties only this session's
 * caches.
 */
package com.syvador.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.branezo.liveapp.commom.entity.AutoLogin;
import com.branezo.liveapp.imformation.entity.ChannelRes;
import com.branezo.liveapp.message.entity.GroupInfoModel;
import com.branezo.liveapp.score.football.entity.Attention;
import com.branezo.liveapp.score.football.entity.Immediately;
import com.branezo.liveapp.score.select.entity.BBCompSelect;
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.score.settings.entity.BBSysSettings;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Cloned configs, one per DAO, each holding this session's identity scope for its entity type.
     */
    private final DaoConfig autoLoginDaoConfig;
    private final DaoConfig channelResDaoConfig;
    private final DaoConfig compSelectDaoConfig;
    private final DaoConfig bbCompSelectDaoConfig;
    private final DaoConfig fbSysSettingsDaoConfig;
    private final DaoConfig bbSysSettingsDaoConfig;
    private final DaoConfig groupInfoModelDaoConfig;
    private final DaoConfig attentionDaoConfig;
    private final DaoConfig immediatelyDaoConfig;

    /**
     * The DAOs built on the configs above; each one is also handed this session.
     */
    private final AutoLoginDao autoLoginDao;
    private final ChannelResDao channelResDao;
    private final CompSelectDao compSelectDao;
    private final BBCompSelectDao bbCompSelectDao;
    private final FbSysSettingsDao fbSysSettingsDao;
    private final BBSysSettingsDao bbSysSettingsDao;
    private final GroupInfoModelDao groupInfoModelDao;
    private final AttentionDao attentionDao;
    private final ImmediatelyDao immediatelyDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope private to this session instead of setting it on the
        // config the master holds. If DaoMaster did not register AutoLoginDao, get returns null
        // and the clone call throws a NullPointerException.
        autoLoginDaoConfig = daoConfigMap.get(AutoLoginDao.class).clone();
        autoLoginDaoConfig.initIdentityScope(type);

        channelResDaoConfig = daoConfigMap.get(ChannelResDao.class).clone();
        channelResDaoConfig.initIdentityScope(type);

        compSelectDaoConfig = daoConfigMap.get(CompSelectDao.class).clone();
        compSelectDaoConfig.initIdentityScope(type);

        bbCompSelectDaoConfig = daoConfigMap.get(BBCompSelectDao.class).clone();
        bbCompSelectDaoConfig.initIdentityScope(type);

        fbSysSettingsDaoConfig = daoConfigMap.get(FbSysSettingsDao.class).clone();
        fbSysSettingsDaoConfig.initIdentityScope(type);

        bbSysSettingsDaoConfig = daoConfigMap.get(BBSysSettingsDao.class).clone();
        bbSysSettingsDaoConfig.initIdentityScope(type);

        groupInfoModelDaoConfig = daoConfigMap.get(GroupInfoModelDao.class).clone();
        groupInfoModelDaoConfig.initIdentityScope(type);

        attentionDaoConfig = daoConfigMap.get(AttentionDao.class).clone();
        attentionDaoConfig.initIdentityScope(type);

        immediatelyDaoConfig = daoConfigMap.get(ImmediatelyDao.class).clone();
        immediatelyDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its identity scope set, so each DAO
        // starts with its cache in place.
        autoLoginDao = new AutoLoginDao(autoLoginDaoConfig, this);
        channelResDao = new ChannelResDao(channelResDaoConfig, this);
        compSelectDao = new CompSelectDao(compSelectDaoConfig, this);
        bbCompSelectDao = new BBCompSelectDao(bbCompSelectDaoConfig, this);
        fbSysSettingsDao = new FbSysSettingsDao(fbSysSettingsDaoConfig, this);
        bbSysSettingsDao = new BBSysSettingsDao(bbSysSettingsDaoConfig, this);
        groupInfoModelDao = new GroupInfoModelDao(groupInfoModelDaoConfig, this);
        attentionDao = new AttentionDao(attentionDaoConfig, this);
        immediatelyDao = new ImmediatelyDao(immediatelyDaoConfig, this);

        // Maps each entity class to its DAO; the inherited generic methods such as insert(Object)
        // use this map to dispatch.
        registerDao(AutoLogin.class, autoLoginDao);
        registerDao(ChannelRes.class, channelResDao);
        registerDao(CompSelect.class, compSelectDao);
        registerDao(BBCompSelect.class, bbCompSelectDao);
        registerDao(FbSysSettings.class, fbSysSettingsDao);
        registerDao(BBSysSettings.class, bbSysSettingsDao);
        registerDao(GroupInfoModel.class, groupInfoModelDao);
        registerDao(Attention.class, attentionDao);
        registerDao(Immediately.class, immediatelyDao);
    }
    
    /**
     * Empties every identity cache; objects already handed out stay as they are, but later loads
     * build new instances from the database.
     */
    public void clear() {
        autoLoginDaoConfig.clearIdentityScope();
        channelResDaoConfig.clearIdentityScope();
        compSelectDaoConfig.clearIdentityScope();
        bbCompSelectDaoConfig.clearIdentityScope();
        fbSysSettingsDaoConfig.clearIdentityScope();
        bbSysSettingsDaoConfig.clearIdentityScope();
        groupInfoModelDaoConfig.clearIdentityScope();
        attentionDaoConfig.clearIdentityScope();
        immediatelyDaoConfig.clearIdentityScope();
    }

    /**
     * The field is final, so every call returns the same DAO instance for the lifetime of this
     * session.
     */
    public AutoLoginDao getAutoLoginDao() {
        return autoLoginDao;
    }

    public ChannelResDao getChannelResDao() {
        return channelResDao;
    }

    public CompSelectDao getCompSelectDao() {
        return compSelectDao;
    }

    public BBCompSelectDao getBBCompSelectDao() {
        return bbCompSelectDao;
    }

    public FbSysSettingsDao getFbSysSettingsDao() {
        return fbSysSettingsDao;
    }

    public BBSysSettingsDao getBBSysSettingsDao() {
        return bbSysSettingsDao;
    }

    public GroupInfoModelDao getGroupInfoModelDao() {
        return groupInfoModelDao;
    }

    public AttentionDao getAttentionDao() {
        return attentionDao;
    }

    public ImmediatelyDao getImmediatelyDao() {
        return immediatelyDao;
    }

}
