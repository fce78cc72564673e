/*
 * Keeps one process-wide handle on the greenDAO database "qmhChat.db" and wraps its user, contact,
 * associated-account, safe-password, file-path and chat-message DAOs in query, save and delete
 * helpers. The constructor opens the writable database, builds a DaoMaster and a single
 * DaoSession, then caches each DAO from that session in public fields that the later methods use.
 * Most contact and message queries add a UserId filter equal to MyApp's current id, so rows stored
 * under different logged-in accounts stay apart. The message save methods stamp that same id onto
 * every message before writing, which is what lets those filtered queries find them later.
 */
package com.branezo.liveapp.message.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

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
import com.branezo.liveapp.activity.main.MyApp;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DbController {
    /**
     * Shared instance; volatile so the double-checked lock in getInstance hands other threads a
     * fully constructed object.
     */
    public static volatile DbController mDbController;
    /**
     * Opens the database file and, through greenDAO's DevOpenHelper, creates the schema; the
     * database getters rebuild it if it is null.
     */
    public DaoMaster.DevOpenHelper mHelper;
    public DaoMaster mDaoMaster;
    /**
     * The one session every DAO field below comes from; getDaoSession exposes it to callers.
     */
    public DaoSession mDaoSession;

    public Context context;
    //账号数据库操作
    public UserInfoDao userInfoDao;
    //关联账号数据库操作
    public AssociatedAccountDao associatedAccountDao;
    //安全密码数据库操作
    public SafePasswordDao safePasswordDao;
    //联系人数据库操作
    public ContactDao contactDao;
    //文件路径数据库缓存操作
    public FilePathDao filePathDao;
    //消息数据库操作
    public ChatMessageDao messageDao;

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from building two controllers. The
     * context from the first call is the one kept; later arguments are ignored.
     */
    public static DbController getInstance(Context context) {
        if (mDbController == null) {
            synchronized (DbController.class) {
                if (mDbController == null) {
                    mDbController = new DbController(context);
                }
            }
        }
        return mDbController;
    }

    /**
     * Being public, this can also be called directly, which builds a separate helper and session
     * over the same database file.
     */
    public DbController(Context context) {
        this.context = context;
        mHelper = new DaoMaster.DevOpenHelper(context, "qmhChat.db", null);
        // The writable database is opened here, so any schema creation or upgrade by the helper
        // happens before the first DAO is used.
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

    /**
     * Rebuilds the helper if it was cleared, then asks it for a writable handle; SQLiteOpenHelper
     * hands back the same open database on repeated calls.
     */
    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, "qmhChat.db", null);
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        return db;
    }

    //获取文件路径缓存DB
    public FilePathDao getFilePathDao() {
        return filePathDao;
    }

    //获取关联账号DB
    public AssociatedAccountDao getAssociatedAccountDao() {
        return associatedAccountDao;
    }

    //获取安全密码DB
    public SafePasswordDao getSafePasswordDao() {
        return safePasswordDao;
    }

    /**********************************************UserInfo DB********************************/
    /**
     * 保存用户信息
     */
    public void saveUser(UserInfo user) {
        // insertOrReplace keys on the entity's primary key, so saving an existing user overwrites
        // its row instead of failing as a duplicate.
        userInfoDao.insertOrReplace(user);
    }

    /**
     * 删除用户信息
     */
    public void deleteUser(UserInfo user) {
        userInfoDao.delete(user);
    }

    /**
     * 根据用户Id获取用户信息
     */
    public UserInfo queryUserById(Long userId) {
        // unique() returns null when no row matches and throws if more than one does.
        return userInfoDao.queryBuilder().where(UserInfoDao.Properties.Id.eq(userId)).unique();
    }

    /**
     * 获取当前登陆用户信息
     */
    public UserInfo queryCurLoginUser() {
        // Login status 1 marks the logged-in user and clearLoginStatus sets it back to 0; null is
        // returned when no one is logged in.
        return userInfoDao.queryBuilder().where(UserInfoDao.Properties.LoginStatus.eq(1)).unique();
    }

    /**
     * 获取所有的用户信息
     */
    public List<UserInfo> queryAllUsers() {
        return userInfoDao.queryBuilder().list();
    }

    /**********************************************Contact DB********************************/
    //插入联系人
    public void insertOrUpdateContact(Contact contact) {
        // A contact whose UserId is zero or negative is dropped without a write; the list overload
        // below has no such check.
        if (contact.getUserId() > 0) {
            contactDao.insertOrReplace(contact);

        }
    }

    //插入或更新联系人
    public void insertOrUpdateContact(List<Contact> list) {
        // Writes the whole list in one transaction, so either every row is written or none.
        contactDao.insertOrReplaceInTx(list);
    }

    //获取联系人列表
    public List<Contact> queryContactList(int myId) {
        // Filters by the owner id passed in, not by MyApp's current id as the other contact
        // lookups here do.
        return contactDao.queryBuilder().where(ContactDao.Properties.UserId.eq(myId)).list();
    }

    public void updateContactRx(Contact contact) {
        contactDao.insertOrReplace(contact);
    }

    public void deleteContact(List<Integer> idList) {
        // Only contacts whose id is in idList and that belong to the current account are removed;
        // matching ids owned by another account are left alone.
        List<Contact> list = contactDao.queryBuilder().where(ContactDao.Properties.Id.in(idList),
                ContactDao.Properties.UserId.in(MyApp.getContext().getMyId())).list();
        contactDao.deleteInTx(list);
    }

    public Contact queryContactByNick(String nickName) {
        // Returns null when no contact of the current account has this nick name.
        return contactDao.queryBuilder().where(ContactDao.Properties.UserId.eq(MyApp.getContext().getMyId()),
                ContactDao.Properties.NickName.eq(nickName)).unique();
    }

    //根据myId 清除联系人
    public void deleteContactByMyId() {
        // Removes every contact row owned by the current account, in one transaction.
        List<Contact> list = contactDao.queryBuilder()
                .where(ContactDao.Properties.UserId.in(MyApp.getContext().getMyId())).list();
        contactDao.deleteInTx(list);
    }

    public Contact queryContactById(long id) {
        return contactDao.queryBuilder()
                .where(ContactDao.Properties.UserId.eq(MyApp.getContext().getMyId()),
                        ContactDao.Properties.Id.eq(id)).unique();
    }

    public List<Contact> queryAllContactList() {
        // No UserId filter, so contacts of every stored account are returned.
        return contactDao.queryBuilder().list();
    }

    public void deleteContactById(long id) {
        // The lookup is scoped to the current account, so an id that exists only under another
        // account deletes nothing.
        Contact contact = queryContactById(id);
        if (contact != null) {
            contactDao.delete(contact);
        }
    }
    /**********************************************AssociatedAccount DB********************************/

    //更新或存储关联账号
    public void updateOrSave(AssociatedAccount account) {
        // Replaces the row with the same primary key, or inserts it when none exists.
        associatedAccountDao.insertOrReplace(account);
    }

    /**********************************************UserInfo DB********************************/
    //清除登录状态
    public void clearLoginStatus() {
        // Each user still marked as logged in is set to 0 and written back one at a time through
        // saveUser.
        List<UserInfo> list = userInfoDao.queryBuilder().where(UserInfoDao.Properties.LoginStatus.eq(1)).list();
        for (UserInfo user : list) {
            user.setLoginStatus(0);
            saveUser(user);
        }
    }
    /**********************************************ChatMessage DB********************************/

    //保存消息
    public void saveMessage(List<ChatMessage> listMessage) {
        for (ChatMessage message : listMessage) {
            // The owner id is set before the write so the UserId filters in the message queries
            // match these rows.
            message.setUserId(MyApp.getContext().getMyId());
        }
        messageDao.insertOrReplaceInTx(listMessage);
    }
    //保存消息
    public void saveMessage(ChatMessage... message) {
        for (ChatMessage chatMessage : message) {
            chatMessage.setUserId(MyApp.getContext().getMyId());
        }
        messageDao.insertOrReplaceInTx(message);
    }

    /**
     * Returns a group's messages newest first. msgId 0 means no upper bound; any other value keeps
     * only smaller ids, e.g. msgId 500 yields 499, 480 and so on, so callers can page backwards by
     * passing the smallest id already shown.
     */
    public List<ChatMessage> queryGroupMessageById(int groupId, long msgId) {
        if (msgId != 0) {
            return messageDao.queryBuilder()
                    .where(ChatMessageDao.Properties.UserId.eq(MyApp.getContext().getMyId()),
                            ChatMessageDao.Properties.ChatType.eq(1),
                            ChatMessageDao.Properties.ToId.eq(groupId),
                            ChatMessageDao.Properties.MsgId.lt(msgId)
                    ).orderDesc(ChatMessageDao.Properties.MsgId).list();
        } else {
            return messageDao.queryBuilder().
                    where(ChatMessageDao.Properties.UserId.eq(MyApp.getContext().getMyId()),
                            ChatMessageDao.Properties.ChatType.eq(1),
                            ChatMessageDao.Properties.ToId.eq(groupId))
                    .orderDesc(ChatMessageDao.Properties.MsgId).list();
        }
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * 删除消息
     *
     * @param chatType 消息类型  0= 单聊， 1=群聊
     * @param message  消息
     */
    public void deleteMsg(int chatType, ChatMessage message){
        // Matches on current account, chat type and msgId only, so a row of that type with that
        // msgId is removed whichever conversation holds it. executeDeleteWithoutDetachingEntities
        // deletes straight in SQL and leaves objects already loaded into the session's identity
        // scope in place.
        messageDao.queryBuilder()
                .where(ChatMessageDao.Properties.UserId.eq(MyApp.getContext().getMyId()),
                        ChatMessageDao.Properties.ChatType.eq(chatType),
                        ChatMessageDao.Properties.MsgId.eq(message.getMsgId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除消息
     *
     * @param chatType 消息类型  0= 单聊， 1=群聊
     * @param messages 消息
     */
    public void deleteMsg(int chatType, List<ChatMessage> messages) {
        // Runs one delete statement per message, with no enclosing transaction.
        for (ChatMessage message : messages) {
            deleteMsg(chatType, message);
        }
    }

    /**
     * 删除消息
     *
     * @param chatType 消息类型  0= 单聊， 1=群聊
     * @param msgId 消息ID
     */
    public void deleteMsgByMsgId(int chatType,  long msgId){
        // Unlike deleteMsg, only rows whose MsgType is one of the two listed codes are removed.
        messageDao.queryBuilder()
                .where(ChatMessageDao.Properties.UserId.eq(MyApp.getContext().getMyId()),
                        ChatMessageDao.Properties.ChatType.eq(chatType),
                        ChatMessageDao.Properties.MsgType.in(
                                10000,
                                10031
                        ),
                        ChatMessageDao.Properties.MsgId.eq(msgId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Optional filters are collected in a list: msgId 0 and empty content add nothing.
     */
    public List<ChatMessage> queryMessageByCondition(int chatType, long chatId, long msgId, String content) {

        List<WhereCondition> conditionList = new ArrayList<>();
        conditionList.add(ChatMessageDao.Properties.ChatType.eq(chatType));
        if(msgId != 0){
            conditionList.add(ChatMessageDao.Properties.MsgId.lt(msgId));
        }
        if(!TextUtils.isEmpty(content)){
            // content goes between % wildcards unescaped, so a % or _ inside it also acts as a
            // wildcard.
            conditionList.add(ChatMessageDao.Properties.Content.like("%" + content + "%"));
        }
        conditionList.add(ChatMessageDao.Properties.MsgType.in(
                10000,
                10031
        ));
        // For one-to-one chat a message may run either way, so the conversation is matched by
        // FromId or ToId equal to chatId; greenDAO ANDs this OR group with the where conditions.
        // E.g. chatId 7 returns messages both from 7 and to 7.
        if(chatType == 0){
            return messageDao.queryBuilder()
                    .where(ChatMessageDao.Properties.UserId.eq(MyApp.getContext().getMyId())
                            , conditionList.toArray(new WhereCondition[conditionList.size()]))
                    .whereOr(ChatMessageDao.Properties.FromId.eq(chatId),
                            ChatMessageDao.Properties.ToId.eq(chatId)).orderDesc(ChatMessageDao.Properties.MsgId)
                    .list();
        }
        // For group chat only the ToId match is used.
        conditionList.add(ChatMessageDao.Properties.ToId.eq(chatId));
        return messageDao.queryBuilder()
                .where(ChatMessageDao.Properties.UserId.eq(MyApp.getContext().getMyId())
                        , conditionList.toArray(new WhereCondition[conditionList.size()]))
                .orderDesc(ChatMessageDao.Properties.MsgId)
                .list();
    }


    public List<ChatMessage> querySingleChatHistory(String content) {
        // Sorted by ChatId descending, so matches from one conversation come out together.
        return messageDao.queryBuilder()
                .where(ChatMessageDao.Properties.UserId.eq(MyApp.getContext().getMyId()),
                        ChatMessageDao.Properties.MsgType.in(
                                10000,
                                10031
                        ),
                        ChatMessageDao.Properties.ChatType.eq(0),
                        ChatMessageDao.Properties.Content.like("%" + content + "%")).orderDesc(ChatMessageDao.Properties.ChatId).list();
    }

    public List<ChatMessage> queryGroupChatHistory(String content) {
        return messageDao.queryBuilder()
                .where(ChatMessageDao.Properties.UserId.eq(MyApp.getContext().getMyId()),
                        ChatMessageDao.Properties.ChatType.eq(1),
                        ChatMessageDao.Properties.MsgType.in(
                                10000,
                                10031
                        ),
                        ChatMessageDao.Properties.Content.like("%" + content + "%")).orderDesc(ChatMessageDao.Properties.ChatId).list();
    }
    /**
     * Same search as the overload above, narrowed to one group by its ToId.
     */
    public List<ChatMessage> queryGroupChatHistory(long chatId,String content) {
        return messageDao.queryBuilder()
                .where(ChatMessageDao.Properties.UserId.eq(MyApp.getContext().getMyId()),
                        ChatMessageDao.Properties.ChatType.eq(1),
                        ChatMessageDao.Properties.ToId.eq(chatId),
                        ChatMessageDao.Properties.MsgType.in(
                                10000,
                                10031
                        ),
                        ChatMessageDao.Properties.Content.like("%" + content + "%")).orderDesc(ChatMessageDao.Properties.ChatId).list();
    }

    /**
     * 单聊消息
     *
     * @param targetId 对方账号id
     * @param msgId    消息ID，为0时不限制
     */
    public List<ChatMessage> querySingleChatMessageById(int targetId, long msgId) {
        // msgId 0 returns the whole conversation; otherwise only older ids, newest first, for
        // paging backwards.
        if(msgId != 0){
            return messageDao.queryBuilder()
                    .where(ChatMessageDao.Properties.UserId.eq(MyApp.getContext().getMyId())
                            ,ChatMessageDao.Properties.ChatType.eq(0)
                            ,ChatMessageDao.Properties.MsgId.lt(msgId))
                    .whereOr(ChatMessageDao.Properties.FromId.eq(targetId),
                            ChatMessageDao.Properties.ToId.eq(targetId)).orderDesc(ChatMessageDao.Properties.MsgId).list();
        }
        return messageDao.queryBuilder()
                .where(ChatMessageDao.Properties.UserId.eq(MyApp.getContext().getMyId())
                        ,ChatMessageDao.Properties.ChatType.eq(0))
                .whereOr(ChatMessageDao.Properties.FromId.eq(targetId),
                        ChatMessageDao.Properties.ToId.eq(targetId)).orderDesc(ChatMessageDao.Properties.MsgId).list();

    }


    //根据聊天内容查询聊天记录
    public List<ChatMessage> queryChatHistoryByLimit(String content, int limit) {
        // Finds every matching message of the current account, then keeps one per conversation.
        QueryBuilder<ChatMessage> qb = messageDao.queryBuilder();
        // ORing these two restricts results to chat types 0 and 1.
        WhereCondition single = ChatMessageDao.Properties.ChatType.eq(0);
        WhereCondition group = ChatMessageDao.Properties.ChatType.eq(1);
        qb.where(
                ChatMessageDao.Properties.UserId.eq(MyApp.getContext().getMyId()),
                ChatMessageDao.Properties.MsgType.in(
                        10000,
                        10031
                ),
                ChatMessageDao.Properties.Content.like("%" + content + "%"),
                qb.or(single, group)
        );
        // Sorting by ChatId then SendTime, both descending, puts each conversation's newest match
        // first within its block, which the dedupe loop below depends on.
        qb.orderDesc(ChatMessageDao.Properties.ChatId);
        qb.orderDesc(ChatMessageDao.Properties.SendTime);
        List<ChatMessage> list = qb.list();
        ViseLog.d("the start db is " + list);

        // 每个会话只保留一条记录
        HashMap<Long, ChatMessage> map = new LinkedHashMap<>();
        // Only the first message per chat in query order is kept, which is the newest match. The
        // result follows the query order.
        for (ChatMessage entity : list) {
            if (!map.containsKey(entity.getChatId())) {
                map.put(entity.getChatId(), entity);
            }
        }
        // The same list object is refilled with the one-per-chat results rather than a new list
        // being built.
        list.clear();
        list.addAll(map.values());

        // limit 0 or below means no cap. When capped, subList returns a view backed by list, e.g.
        // 12 conversations with limit 5 gives the first 5.
        if (limit > 0 && list.size() > limit) {
            return list.subList(0, limit);
        }
        return list;
    }
    //根据关键字查询联系人
    public List<Contact> queryContactByWords(String searchWords, int limit) {
        QueryBuilder<Contact> qb = contactDao.queryBuilder();

        // A contact matches when its nick name or its remark contains the words; only the current
        // account's contacts are searched.
        qb.where(
                ContactDao.Properties.UserId.eq(MyApp.getContext().getMyId()),
                qb.or(
                        ContactDao.Properties.NickName.like("%" + searchWords + "%"),
                        ContactDao.Properties.Remark.like("%" + searchWords + "%")
                )
        );
        // The cap is applied in SQL, so at most limit rows are loaded.
        qb.limit(limit);

        return qb.list();
    }
    //根据会话Id统计匹配的聊天记录数
    public long queryChatHistoryByChatId(long chatId, String content) {

        QueryBuilder<ChatMessage> qb = messageDao.queryBuilder();

        // The two AND branches differ only in ChatType, so the OR amounts to the shared filters
        // with ChatType 0 or 1.
        qb.whereOr(
                qb.and(
                        ChatMessageDao.Properties.UserId.eq(MyApp.getContext().getMyId()),
                        ChatMessageDao.Properties.MsgType.in(
                                10000,
                                10031
                        ),
                        ChatMessageDao.Properties.ChatType.eq(0),
                        ChatMessageDao.Properties.Content.like("%" + content + "%")
                ),
                qb.and(
                        ChatMessageDao.Properties.UserId.eq(MyApp.getContext().getMyId()),
                        ChatMessageDao.Properties.MsgType.in(
                                10000,
                                10031
                        ),
                        ChatMessageDao.Properties.ChatType.eq(1),
                        ChatMessageDao.Properties.Content.like("%" + content + "%")
                )
        );

        // greenDAO ANDs this with the OR above, narrowing the match to one conversation.
        qb.where(ChatMessageDao.Properties.ChatId.eq(chatId));
        // Counts in SQL without loading the rows.
        return qb.count();
    }
    //根据会话Id查询匹配的聊天记录
    public List<ChatMessage> queryChatHistoryListByChatId(long chatId, String content) {
        ViseLog.d("the detail data is " + chatId);
        // Same filter as queryChatHistoryByChatId, but returns the matching rows instead of their
        // count.
        QueryBuilder<ChatMessage> qb = messageDao.queryBuilder();

        qb.whereOr(
                qb.and(
                        ChatMessageDao.Properties.UserId.eq(MyApp.getContext().getMyId()),
                        ChatMessageDao.Properties.MsgType.in(
                                10000,
                                10031
                        ),
                        ChatMessageDao.Properties.ChatType.eq(0),
                        ChatMessageDao.Properties.Content.like("%" + content + "%")
                ),
                qb.and(
                        ChatMessageDao.Properties.UserId.eq(MyApp.getContext().getMyId()),
                        ChatMessageDao.Properties.MsgType.in(
                                10000,
                                10031
                        ),
                        ChatMessageDao.Properties.ChatType.eq(1),
                        ChatMessageDao.Properties.Content.like("%" + content + "%")
                )
        );
        qb.where(ChatMessageDao.Properties.ChatId.eq(chatId));
        List<ChatMessage> list = qb.list();
        ViseLog.d("the end db is " + list);

        return qb.list();
    }
}
