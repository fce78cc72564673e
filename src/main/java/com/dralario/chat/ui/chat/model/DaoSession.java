/*
 * Gives one unit of work its seven DAOs. The constructor clones each DaoConfig from the master's
 * shared map, so every session gets its own identity scope. It then initialises that scope with
 * the requested type and builds each DAO on its config and this session. Finally it registers each
 * DAO under its entity class, so AbstractDaoSession's generic entity methods reach the right DAO.
 * clear() empties every session-local cache at once.
 */
package com.dralario.chat.ui.chat.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.ContactDao;
import com.dralario.chat.ui.mine.model.AssociatedAccount;
import com.dralario.chat.ui.mine.model.AssociatedAccountDao;
import com.dralario.chat.ui.mine.model.SafePassword;
import com.dralario.chat.ui.mine.model.SafePasswordDao;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.ui.mine.model.UserInfoDao;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept after construction only so clear() can reach each identity scope.
     */
    private final DaoConfig chatMessageDaoConfig;
    private final DaoConfig emojiReplyDaoConfig;
    private final DaoConfig filePathDaoConfig;
    private final DaoConfig contactDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig associatedAccountDaoConfig;
    private final DaoConfig safePasswordDaoConfig;

    private final ChatMessageDao chatMessageDao;
    private final EmojiReplyDao emojiReplyDao;
    private final FilePathDao filePathDao;
    private final ContactDao contactDao;
    private final UserInfoDao userInfoDao;
    private final AssociatedAccountDao associatedAccountDao;
    private final SafePasswordDao safePasswordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone leaves the master's config untouched, so sessions never share cached entities. A
        // class absent from the map makes get return null and clone throw NullPointerException.
        chatMessageDaoConfig = daoConfigMap.get(ChatMessageDao.class).clone();
        // The IdentityScopeType decides whether and how loaded entities are cached by key in this
        // session's copy.
        chatMessageDaoConfig.initIdentityScope(type);

        emojiReplyDaoConfig = daoConfigMap.get(EmojiReplyDao.class).clone();
        emojiReplyDaoConfig.initIdentityScope(type);

        filePathDaoConfig = daoConfigMap.get(FilePathDao.class).clone();
        filePathDaoConfig.initIdentityScope(type);

        contactDaoConfig = daoConfigMap.get(ContactDao.class).clone();
        contactDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        associatedAccountDaoConfig = daoConfigMap.get(AssociatedAccountDao.class).clone();
        associatedAccountDaoConfig.initIdentityScope(type);

        safePasswordDaoConfig = daoConfigMap.get(SafePasswordDao.class).clone();
        safePasswordDaoConfig.initIdentityScope(type);

        // Built after every config is initialised, so each DAO starts with its final identity
        // scope.
        chatMessageDao = new ChatMessageDao(chatMessageDaoConfig, this);
        emojiReplyDao = new EmojiReplyDao(emojiReplyDaoConfig, this);
        filePathDao = new FilePathDao(filePathDaoConfig, this);
        contactDao = new ContactDao(contactDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        associatedAccountDao = new AssociatedAccountDao(associatedAccountDaoConfig, this);
        safePasswordDao = new SafePasswordDao(safePasswordDaoConfig, this);

        // Maps each entity class to its DAO; a generic call such as insert(entity) looks up the
        // DAO by the entity's class here.
        registerDao(ChatMessage.class, chatMessageDao);
        registerDao(EmojiReply.class, emojiReplyDao);
        registerDao(FilePath.class, filePathDao);
        registerDao(Contact.class, contactDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(AssociatedAccount.class, associatedAccountDao);
        registerDao(SafePassword.class, safePasswordDao);
    }
    
    public void clear() {
        // Loaded entities are forgotten, so later reads build fresh objects from the database;
        // useful after rows change outside these DAOs.
        chatMessageDaoConfig.clearIdentityScope();
        emojiReplyDaoConfig.clearIdentityScope();
        filePathDaoConfig.clearIdentityScope();
        contactDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        associatedAccountDaoConfig.clearIdentityScope();
        safePasswordDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single instance created in the constructor, shared by all callers of
     * this session.
     */
    public ChatMessageDao getChatMessageDao() {
        return chatMessageDao;
    }

    public EmojiReplyDao getEmojiReplyDao() {
        return emojiReplyDao;
    }

    public FilePathDao getFilePathDao() {
        return filePathDao;
    }

    public ContactDao getContactDao() {
        return contactDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public AssociatedAccountDao getAssociatedAccountDao() {
        return associatedAccountDao;
    }

    public SafePasswordDao getSafePasswordDao() {
        return safePasswordDao;
    }

}
