/*
 * Keeps one process-wide greenDAO session over the qmhChat.db SQLite file and wraps its DAOs with
 * the app's user, contact and chat-message queries. The constructor opens a writable database
 * once, creates a single DaoSession and caches one DAO per entity, so all callers share that
 * session and its entity cache. Most contact and message queries add a UserId condition read from
 * MyApplication's getMyId at call time, so rows of several accounts can live in one file and those
 * calls see only the current account's rows. Saves use insertOrReplace, so an entity whose primary
 * key already exists overwrites the stored row.
 */
package com.dralario.chat.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dralario.chat.MyApplication;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.ChatMessageDao;
import com.dralario.chat.ui.chat.model.DaoMaster;
import com.dralario.chat.ui.chat.model.DaoSession;
import com.dralario.chat.ui.chat.model.FilePathDao;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.ContactDao;
import com.dralario.chat.ui.mine.model.AssociatedAccount;
import com.dralario.chat.ui.mine.model.AssociatedAccountDao;
import com.dralario.chat.ui.mine.model.SafePasswordDao;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.ui.mine.model.UserInfoDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class DbController {


    /**
     * Builds the single instance lazily with double-checked locking; the volatile field lets the
     * unsynchronized first check see a fully constructed object. Only the context of the first
     * call is kept, and later contexts are ignored.
     */
    public static DbController getInstance(Context context) {
        if(mDbController==null){
            synchronized (DbController.class){
                if(mDbController==null){
                    mDbController=new DbController(context);
                }
            }
        }
        return mDbController;
    }

    public static volatile DbController mDbController;
    public DaoMaster.DevOpenHelper mHelper;
    public DaoMaster mDaoMaster;
    /**
     * One session for every DAO below; its identity scope caches loaded entities, so separate
     * queries for the same key can return the same object.
     */
    public DaoSession mDaoSession;
    public UserInfoDao userInfoDao;
    public AssociatedAccountDao associatedAccountDao;
    public SafePasswordDao safePasswordDao;
    public ContactDao contactDao;
    public FilePathDao filePathDao;

    public FilePathDao getFilePathDao() {
        return filePathDao;
    }

    public AssociatedAccountDao getAssociatedAccountDao() {
        return associatedAccountDao;
    }

    public ChatMessageDao messageDao;

    public Context context;

    /**
     * The order matters: the helper must exist before getWritableDatabase, the DaoMaster needs
     * that open database, and every DAO comes from the one session created here.
     */
    public DbController(Context context) {
        this.context = context;
        mHelper = new DaoMaster.DevOpenHelper(context, "qmhChat.db", null);
        mDaoMaster = new DaoMaster(getWritableDatabase());

        mDaoSession = mDaoMaster.newSession();
        userInfoDao = mDaoSession.getUserInfoDao();
        associatedAccountDao = mDaoSession.getAssociatedAccountDao();
        safePasswordDao = mDaoSession.getSafePasswordDao();
        contactDao = mDaoSession.getContactDao();
        filePathDao = mDaoSession.getFilePathDao();
        messageDao = mDaoSession.getChatMessageDao();

    }

    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, "qmhChat.db", null);
        }
        SQLiteDatabase db = mHelper.getReadableDatabase();
        return db;
    }

    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, "qmhChat.db", null);
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        return db;
    }


    public SafePasswordDao getSafePasswordDao() {
        return safePasswordDao;
    }


    /**
     * 插入或者更新用户
     */
    public void saveUser(UserInfo user) {
        userInfoDao.insertOrReplace(user);
    }

    /**
     * 删除用户
     */
    public void deleteUser(UserInfo user) {
        userInfoDao.delete(user);
    }


    public UserInfo queryUserById(Long id) {
        return userInfoDao.queryBuilder().where(UserInfoDao.Properties.Id.eq(id)).unique();
    }


    /**
     * Returns the row with LoginStatus 1, or null if none; unique() throws greenDAO's DaoException
     * when more than one row matches. clearLoginStatus resets every such row to 0.
     */
    public UserInfo queryCurLoginUser() {
        return userInfoDao.queryBuilder().where(UserInfoDao.Properties.LoginStatus.eq(1)).unique();
    }

    /**
     * 查询所有用户数据
     *
     * @return 用户数据
     */
    public List<UserInfo> queryAllUsers() {
        return userInfoDao.queryBuilder().list();
    }

    public void insertOrUpdateContact(Contact contact) {
        contactDao.insertOrReplace(contact);
    }

    public void insertOrUpdateContact(List<Contact> contact) {
        contactDao.insertOrReplaceInTx(contact);
    }


    /**
     * Filters by the id passed in, not by getMyId, so the caller chooses the account.
     */
    public List<Contact> queryContactList(int  myId) {
        return contactDao.queryBuilder().where(ContactDao.Properties.UserId.eq(myId)).list();
    }

    public void updateContactRx(Contact contact) {
        contactDao.insertOrReplace(contact);
    }

    /**
     * 根据联系人id删除
     */
    public void deleteContact(List<Integer> ids) {
        // Loads only contacts of the current account whose Id is in ids; ids that account does not
        // have are ignored. UserId.in with one value acts as an equality test.
        List<Contact> contactList = contactDao.queryBuilder()
                .where(ContactDao.Properties.Id.in(ids), ContactDao.Properties.UserId.in(MyApplication.getApplication().getMyId()))
                .list();
        contactDao.deleteInTx(contactList);
    }


    /**
     * 根据昵称查询联系人
     */
    public Contact queryContactByNick(String nick) {
        // Scoped to the current account; returns null when no contact has this nick and throws
        // when the account has several with the same nick.
        return contactDao.queryBuilder()
                .where(ContactDao.Properties.UserId.eq(MyApplication.getApplication().getMyId()),ContactDao.Properties.NickName.eq(nick))
                .unique();

    }

    /**
     * 清空本地联系人
     */
    public void deleteContactByMyId() {
        // Removes the current account's contacts in one transaction; contacts of other accounts in
        // the file stay.
        List<Contact> contacts = contactDao.queryBuilder().where(ContactDao.Properties.UserId.in(MyApplication.getApplication().getMyId())).list();
        contactDao.deleteInTx(contacts);

    }

    /**
     * 根据id查询联系人
     */
    public Contact queryContactById(long id) {
        return contactDao.queryBuilder()
                .where(ContactDao.Properties.UserId.eq(MyApplication.getApplication().getMyId()),ContactDao.Properties.Id.eq(id))
                .unique();
    }

    /**
     * 获取所有联系人
     *
     * @return 联系人表所有数据
     */
    public List<Contact> queryAllContactList() {
        // Has no UserId condition, unlike queryContactList, so it returns the contacts of every
        // account stored in the file.
        List<Contact> list = contactDao.queryBuilder().list();

        return list;
    }


    /**
     * 根据id删除联系人
     */
    public void deleteContactById(long id) {
        // Going through queryContactById limits the delete to the current account; a null result
        // skips it.
        Contact contact = queryContactById(id);
        if (contact != null) {
            contactDao.delete(contact);
        }
    }


    public void updateOrSave(AssociatedAccount associatedAccount) {
        associatedAccountDao.insertOrReplace(associatedAccount);
    }


    public void clearLoginStatus() {

        // Each row with LoginStatus 1 is set to 0 and written back through saveUser as its own
        // statement, not one transaction; with no logged-in row the loop does nothing.
        List<UserInfo> userInfos = userInfoDao.queryBuilder().where(UserInfoDao.Properties.LoginStatus.eq(1))
                .list();
        for (UserInfo userInfo : userInfos) {
            userInfo.setLoginStatus(0);
            saveUser(userInfo);
        }


    }


    /**
     * 保存消息（群聊 和 单聊）
     */
    public void saveMessage(List<ChatMessage> msgs) {

        for (ChatMessage msg : msgs) {
            // Stamps each message with the current account id before writing, so the UserId
            // filters in the queries below find it; the passed objects are changed in place.
            msg.setUserId(MyApplication.getApplication().getMyId());

        }

        // Writes all messages in one transaction; a message whose primary key already exists
        // replaces the stored row.
        messageDao.insertOrReplaceInTx(msgs);

    }

    public void saveMessage(ChatMessage...msgs) {

        for (ChatMessage msg : msgs) {
            msg.setUserId(MyApplication.getApplication().getMyId());

        }

        messageDao.insertOrReplaceInTx(msgs);

    }


    /**
     * 查询群聊信息类型聊天信息
     */
    public List<ChatMessage> queryGroupMessageById(int toId, long msgId) {
        // msgId 0 means no paging cursor: all of this account's messages in group toId (ChatType
        // 1) come back, newest MsgId first.
        if (msgId == 0) {
            return messageDao.queryBuilder()
                    .where(ChatMessageDao.Properties.UserId.eq(MyApplication.getApplication().getMyId()),ChatMessageDao.Properties.ChatType.eq(1),
                            ChatMessageDao.Properties.ToId.eq(toId))
                    .orderDesc(ChatMessageDao.Properties.MsgId)
                    .list();
        } else {
            // Otherwise only older messages come back, e.g. msgId 500 yields MsgId 499 and below
            // in descending order; there is no row limit.
            return messageDao.queryBuilder()
                    .where(ChatMessageDao.Properties.UserId.eq(MyApplication.getApplication().getMyId()),ChatMessageDao.Properties.ChatType.eq(1),
                            ChatMessageDao.Properties.ToId.eq(toId)
                            , ChatMessageDao.Properties.MsgId.lt(msgId))
                    .orderDesc(ChatMessageDao.Properties.MsgId)
                    .list();
        }

    }


    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * 删除聊天消息
     */
    public void deleteMsg(int chatType, ChatMessage msg) {
        // One SQL delete matching account, chat type and the message's MsgId, so every stored row
        // with that MsgId in that chat type goes, not only this object's row. Entities already
        // loaded stay in the session's identity scope.
        messageDao.queryBuilder()
                .where(ChatMessageDao.Properties.UserId.eq(MyApplication.getApplication().getMyId()),ChatMessageDao.Properties.ChatType.eq(chatType),ChatMessageDao.Properties.MsgId.eq(msg.getMsgId()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
    /**
     * 删除聊天消息
     */
    public void deleteMsg(int chatType, List<ChatMessage> chatMessages) {

        // Runs one delete per message, with no shared transaction; an empty list deletes nothing.
        for(ChatMessage msg :chatMessages){
            deleteMsg(chatType,msg);
        }
    }


    /**
     * 删除聊天消息
     */
    public void deleteMsgByMsgId(int chatType, long msgId) {
        // Like deleteMsg, but only rows whose MsgType is 10000 or 10031 are removed; other types
        // with the same MsgId remain.
        messageDao.queryBuilder()
                .where(ChatMessageDao.Properties.UserId.eq(MyApplication.getApplication().getMyId()),ChatMessageDao.Properties.ChatType.eq(chatType), ChatMessageDao.Properties.MsgType.in(10000,10031), ChatMessageDao.Properties.MsgId.eq(msgId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据聊天类型，聊天id  查询某段时间的聊天历史
     */
    public List<ChatMessage> queryMessageByCondition(int chatType, long targetId, long msgId, String content) {
        List<WhereCondition> whereConditions = new ArrayList<>();
        whereConditions.add(ChatMessageDao.Properties.ChatType.eq(chatType));
        // msgId 0 starts from the newest message; any other value pages to rows with a smaller
        // MsgId.
        if (msgId != 0) {
            whereConditions.add(ChatMessageDao.Properties.MsgId.lt(msgId));
        }
        if (!TextUtils.isEmpty(content)) {
            // A null or empty content adds no text filter; otherwise content is matched as a
            // substring of Content.
            whereConditions.add(ChatMessageDao.Properties.Content.like("%" + content + "%"));
        }
        whereConditions.add(ChatMessageDao.Properties.MsgType.in(10000,10031));

        // For ChatType 0 the target may be sender or receiver, so the OR of FromId and ToId is
        // ANDed with the other conditions. Example: chatType 0, targetId 7, msgId 0, content hi
        // returns this account's MsgType 10000 or 10031 messages containing hi sent from or to 7,
        // newest first.
        if (chatType == 0) {
            return messageDao.queryBuilder()
                    .where(ChatMessageDao.Properties.UserId.eq(MyApplication.getApplication().getMyId()),whereConditions.toArray(new WhereCondition[whereConditions.size()]))
                    .whereOr(ChatMessageDao.Properties.FromId.eq(targetId),ChatMessageDao.Properties.ToId.eq(targetId))
                    .orderDesc(ChatMessageDao.Properties.MsgId)
                    .list();

        } else {
            // Any other chat type matches only ToId, the chat the message was sent to.
            whereConditions.add(ChatMessageDao.Properties.ToId.eq(targetId));
            return messageDao.queryBuilder()
                    .where(ChatMessageDao.Properties.UserId.eq(MyApplication.getApplication().getMyId()),whereConditions.toArray(new WhereCondition[whereConditions.size()]))
                    .orderDesc(ChatMessageDao.Properties.MsgId)
                    .list();

        }

    }

    /**
     * 查询联系人聊天历史
     */
    public List<ChatMessage> querySingleChatHistory(String likeStr) {
        // An empty likeStr gives the pattern %% and matches every non-null Content. Results are
        // ordered by ChatId descending, not by MsgId.
        return messageDao.queryBuilder()
                .where(ChatMessageDao.Properties.UserId.eq(MyApplication.getApplication().getMyId()),ChatMessageDao.Properties.MsgType.in(10000,10031),ChatMessageDao.Properties.ChatType.eq(0),
                        ChatMessageDao.Properties.Content.like("%" + likeStr + "%"))
                .orderDesc(ChatMessageDao.Properties.ChatId)
                .list();
    }

    /**
     * 查询群聊天历史
     */
    public List<ChatMessage> queryGroupChatHistory(String likeStr) {
        return messageDao.queryBuilder()
                .where(ChatMessageDao.Properties.UserId.eq(MyApplication.getApplication().getMyId()),ChatMessageDao.Properties.ChatType.eq(1),ChatMessageDao.Properties.MsgType.in(10000,10031),
                        ChatMessageDao.Properties.Content.like("%" + likeStr + "%"))
                .orderDesc(ChatMessageDao.Properties.ChatId)
                .list();
    }

    /**
     * 查询某个群聊天历史
     */
    public List<ChatMessage> queryGroupChatHistory(long chatId, String likeStr) {
        // Narrows queryGroupChatHistory to the group whose id is stored in ToId.
        return messageDao.queryBuilder()
                .where(ChatMessageDao.Properties.UserId.eq(MyApplication.getApplication().getMyId()),ChatMessageDao.Properties.ChatType.eq(1),ChatMessageDao.Properties.ToId.eq(chatId),ChatMessageDao.Properties.MsgType.in(10000,10031),
                        ChatMessageDao.Properties.Content.like("%" + likeStr + "%"))
                .orderDesc(ChatMessageDao.Properties.ChatId)
                .list();
    }


    /**
     * 根据聊天id 查询单聊聊天历史
     */
    public List<ChatMessage>  querySingleChatMessageById(int chatId, long msgId) {

        // msgId 0 returns the whole one-to-one conversation with chatId, in either direction,
        // newest first.
        if (msgId == 0) {
            return messageDao.queryBuilder()
                    .where(ChatMessageDao.Properties.UserId.eq(MyApplication.getApplication().getMyId()),ChatMessageDao.Properties.ChatType.eq(0))
                    .whereOr(ChatMessageDao.Properties.FromId.eq(chatId), ChatMessageDao.Properties.ToId.eq(chatId))
                    .orderDesc(ChatMessageDao.Properties.MsgId)
                    .list();
        }
        // Otherwise only messages older than msgId, for paging back through the same conversation.
        return messageDao.queryBuilder()
                .where(ChatMessageDao.Properties.UserId.eq(MyApplication.getApplication().getMyId()),ChatMessageDao.Properties.ChatType.eq(0),ChatMessageDao.Properties.MsgId.lt(msgId))
                .whereOr(ChatMessageDao.Properties.FromId.eq(chatId), ChatMessageDao.Properties.ToId.eq(chatId))
                .orderDesc(ChatMessageDao.Properties.MsgId)
                .list();

    }

}
