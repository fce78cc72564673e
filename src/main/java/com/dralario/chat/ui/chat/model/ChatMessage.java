/*
 * Holds one chat message as an entity that is passed between Android components through a Parcel
 * and stored through greenDAO. The Parcel constructor and writeToParcel must handle the same
 * fields in the same order, with a presence byte before the nullable id and one byte for each of
 * the flags isPlaying, isShowSelectBtn and isSelected; readList and the DAO references are not
 * parceled. Some getters fill gaps from other fields: chat id, avatar and nickname fall back to
 * the to-side or the from-side depending on whether chatType is 1. The EmojiReply list is cached
 * in readList and loaded from the database only when needed. delete, refresh and update work only
 * after __setDaoSession has attached a session, which getEmojiList does by itself through
 * DbController.
 */
package com.dralario.chat.ui.chat.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dralario.chat.MyApplication;
import com.dralario.chat.utils.DateUtils;
import com.dralario.chat.utils.DbController;
import com.dralario.chat.utils.Utils;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 功能：
 * 1、消息实体
 */
public class ChatMessage extends PreViewMediaMessage {

    public int userId;

    /**
     * Boxed, so it can be null; a null id is parceled as a single 0 byte and restored as null, and
     * this value is the key passed to the EmojiReply query in getReadList.
     */
    public Long id;

    /**
     * getChatId treats 0 here as unset, so reading the public field directly skips that fallback.
     */
    public long chatId;

    /**
     * The value 1 switches getChatId, getHeadImg and getNickName to the to-side fields, and any
     * other value picks the from-side.
     */
    public int chatType;

    public int msgType;

    /**
     * May be empty, in which case getHeadImg substitutes toImg or fromImg.
     */
    public String headImg;

    /**
     * May be empty, in which case getNickName substitutes toName or fromName.
     */
    public String nickName;

    public int count;

    public long msgId;

    public int fromId;

    public String fromName;

    public String fromImg;

    /**
     * When non-empty, getDisplayName prefers this over fromName.
     */
    public String remark;

    public int toId;

    public String toName;

    public String toImg;

    public int messageStatus = 0;

    public long sendTime;

    public String content;

    public String failMsg;

    public String at;

    public String atNames;

    public int destroyMsgType;

    public int destroyTime;

    public int isDestroy;

    public int isPop;

    public int isTop;

    public int voiceTime;

    public int readVoiceStatus;

    public int retractMsgType;

    public int retractFromId;

    public long retractMsgId;

    public String quoteContent;

    public int quoteMsgType;

    public String quoteNickName;

    public String msgSource;

    public String msgSourceId;

    public int roleType;

    public int isVip;

    /**
     * Parceled, but not a parameter of the full constructor, so objects built there start with
     * false.
     */
    public boolean isPlaying;

    /**
     * Parceled as one byte but not a constructor parameter, so it keeps false unless set.
     */
    public boolean isShowSelectBtn = false;

    public boolean isSelected;

    /**
     * Cache for the EmojiReply relation, where null means not loaded yet: getReadList queries only
     * while it is null. It is never written to the Parcel.
     */
    public List<EmojiReply> readList;

    /** Used to resolve relations */
    public transient DaoSession daoSession;

    /** Used for active entity operations. */
    public transient ChatMessageDao myDao;
    public ChatMessage() {
        super();
    }
    /**
     * Sets every listed field. isPlaying, isShowSelectBtn, isSelected, readList and the DAO
     * references are not parameters and keep their defaults, so a session must still be attached
     * before delete, refresh, update or getReadList.
     */
    public ChatMessage(int userId, Long id, long chatId, int chatType,
            int msgType, String headImg, String nickName, int count, long msgId,
            int fromId, String fromName, String fromImg, String remark, int toId,
            String toName, String toImg, int messageStatus, long sendTime,
            String content, String failMsg, String at, String atNames,
            int destroyMsgType, int destroyTime, int isDestroy, int isPop,
            int isTop, int voiceTime, int readVoiceStatus, int retractMsgType,
            int retractFromId, long retractMsgId, String quoteContent,
            int quoteMsgType, String quoteNickName, String msgSource,
            String msgSourceId, int roleType, int isVip) {
        super();
        this.userId = userId;
        this.id = id;
        this.chatId = chatId;
        this.chatType = chatType;
        this.msgType = msgType;
        this.headImg = headImg;
        this.nickName = nickName;
        this.count = count;
        this.msgId = msgId;
        this.fromId = fromId;
        this.fromName = fromName;
        this.fromImg = fromImg;
        this.remark = remark;
        this.toId = toId;
        this.toName = toName;
        this.toImg = toImg;
        this.messageStatus = messageStatus;
        this.sendTime = sendTime;
        this.content = content;
        this.failMsg = failMsg;
        this.at = at;
        this.atNames = atNames;
        this.destroyMsgType = destroyMsgType;
        this.destroyTime = destroyTime;
        this.isDestroy = isDestroy;
        this.isPop = isPop;
        this.isTop = isTop;
        this.voiceTime = voiceTime;
        this.readVoiceStatus = readVoiceStatus;
        this.retractMsgType = retractMsgType;
        this.retractFromId = retractFromId;
        this.retractMsgId = retractMsgId;
        this.quoteContent = quoteContent;
        this.quoteMsgType = quoteMsgType;
        this.quoteNickName = quoteNickName;
        this.msgSource = msgSource;
        this.msgSourceId = msgSourceId;
        this.roleType = roleType;
        this.isVip = isVip;
    }
    /**
     * Rebuilds a message written by writeToParcel. Each read consumes the next value, so this
     * sequence must match the write sequence exactly, or every later field shifts and takes the
     * wrong value.
     */
    public ChatMessage(Parcel in) {
        super();
        userId = in.readInt();
        // A 0 byte marks a null id, and any other byte means a long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        chatId = in.readLong();
        chatType = in.readInt();
        msgType = in.readInt();
        headImg = in.readString();
        nickName = in.readString();
        count = in.readInt();
        msgId = in.readLong();
        fromId = in.readInt();
        fromName = in.readString();
        fromImg = in.readString();
        remark = in.readString();
        toId = in.readInt();
        toName = in.readString();
        toImg = in.readString();
        messageStatus = in.readInt();
        sendTime = in.readLong();
        content = in.readString();
        failMsg = in.readString();
        at = in.readString();
        atNames = in.readString();
        destroyMsgType = in.readInt();
        destroyTime = in.readInt();
        isDestroy = in.readInt();
        isPop = in.readInt();
        isTop = in.readInt();
        // Booleans travel as one byte, where any nonzero value means true.
        isPlaying = in.readByte() != 0;
        voiceTime = in.readInt();
        readVoiceStatus = in.readInt();
        retractMsgType = in.readInt();
        retractFromId = in.readInt();
        retractMsgId = in.readLong();
        quoteContent = in.readString();
        quoteMsgType = in.readInt();
        quoteNickName = in.readString();
        msgSource = in.readString();
        msgSourceId = in.readString();
        roleType = in.readInt();
        isShowSelectBtn = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        isVip = in.readInt();
    }

    /**
     * Parcel uses this to rebuild ChatMessage objects and typed arrays; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Parcelable.Creator<ChatMessage> CREATOR = new Parcelable.Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel in) {
            return new ChatMessage(in);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };

    /**
     * Picks remark when non-empty, else fromName, else an empty string, so it never returns null.
     * For example, remark "" and fromName "Ann" give "Ann".
     */
    public String getDisplayName() {
        return TextUtils.isEmpty(remark) ? (TextUtils.isEmpty(fromName) ? "" : fromName) : remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public int getUserId() {
        return this.userId;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }
    public long getChatId() {
        // A chatId of 0 counts as unset. With chatId 0, chatType 1 and toId 42 the result is 42,
        // while chatType 2 with fromId 7 gives 7; the int id is widened to long.
        return chatId == 0 ? (chatType == 1 ? toId : fromId) : chatId;
    }
    public void setChatId(long chatId) {
        this.chatId = chatId;
    }
    public int getChatType() {
        return this.chatType;
    }
    public void setChatType(int chatType) {
        this.chatType = chatType;
    }
    @Override
    public long getMessageId() {
        return msgId;
    }
    @Override
    public String getUrl() {
        return content;
    }
    @Override
    public String getPath() {
        return null;
    }
    @Override
    public int getMsgType() {
        return this.msgType;
    }
    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
    public String getHeadImg() {
        // An empty headImg falls back to toImg when chatType is 1 and to fromImg otherwise; the
        // fallback itself may still be null.
        return TextUtils.isEmpty(headImg) ? (chatType == 1 ? toImg : fromImg) : headImg;
    }
    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
    public String getNickName() {
        // The same fallback as getHeadImg: an empty nickName gives toName when chatType is 1, and
        // fromName otherwise.
        return TextUtils.isEmpty(nickName) ? (chatType == 1 ? toName : fromName) : nickName;
    }
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public int getCount() {
        return this.count;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public long getMsgId() {
        return this.msgId;
    }
    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }
    public int getFromId() {
        return this.fromId;
    }
    public void setFromId(int fromId) {
        this.fromId = fromId;
    }
    public String getFromName() {
        return this.fromName;
    }
    public void setFromName(String fromName) {
        this.fromName = fromName;
    }
    public String getFromImg() {
        return this.fromImg;
    }
    public void setFromImg(String fromImg) {
        this.fromImg = fromImg;
    }
    public String getRemark() {
        return this.remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public int getToId() {
        return this.toId;
    }
    public void setToId(int toId) {
        this.toId = toId;
    }
    public String getToName() {
        return this.toName;
    }
    public void setToName(String toName) {
        this.toName = toName;
    }
    public String getToImg() {
        return this.toImg;
    }
    public void setToImg(String toImg) {
        this.toImg = toImg;
    }
    public int getMessageStatus() {
        return this.messageStatus;
    }
    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }
    public long getSendTime() {
        return this.sendTime;
    }
    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
    public String getContent() {
        return this.content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getFailMsg() {
        return this.failMsg;
    }
    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }
    public String getAt() {
        return this.at;
    }
    public void setAt(String at) {
        this.at = at;
    }
    public String getAtNames() {
        return this.atNames;
    }
    public void setAtNames(String atNames) {
        this.atNames = atNames;
    }
    public int getDestroyMsgType() {
        return this.destroyMsgType;
    }
    public void setDestroyMsgType(int destroyMsgType) {
        this.destroyMsgType = destroyMsgType;
    }
    public int getDestroyTime() {
        return this.destroyTime;
    }
    public void setDestroyTime(int destroyTime) {
        this.destroyTime = destroyTime;
    }
    public int getIsDestroy() {
        return this.isDestroy;
    }
    public void setIsDestroy(int isDestroy) {
        this.isDestroy = isDestroy;
    }
    public int getIsPop() {
        return this.isPop;
    }
    public void setIsPop(int isPop) {
        this.isPop = isPop;
    }
    public int getIsTop() {
        return this.isTop;
    }
    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }
    public boolean isPlaying() {
        return isPlaying;
    }
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
    public int getVoiceTime() {
        return voiceTime;
    }
    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }
    public int getRetractMsgType() {
        return this.retractMsgType;
    }
    public void setRetractMsgType(int retractMsgType) {
        this.retractMsgType = retractMsgType;
    }
    public int getRetractFromId() {
        return this.retractFromId;
    }
    public void setRetractFromId(int retractFromId) {
        this.retractFromId = retractFromId;
    }
    public long getRetractMsgId() {
        return this.retractMsgId;
    }
    public void setRetractMsgId(long retractMsgId) {
        this.retractMsgId = retractMsgId;
    }
    public String getQuoteContent() {
        return this.quoteContent;
    }
    public void setQuoteContent(String quoteContent) {
        this.quoteContent = quoteContent;
    }
    public int getQuoteMsgType() {
        return this.quoteMsgType;
    }
    public void setQuoteMsgType(int quoteMsgType) {
        this.quoteMsgType = quoteMsgType;
    }
    public String getQuoteNickName() {
        return this.quoteNickName;
    }
    public void setQuoteNickName(String quoteNickName) {
        this.quoteNickName = quoteNickName;
    }
    public String getMsgSource() {
        return this.msgSource;
    }
    public void setMsgSource(String msgSource) {
        this.msgSource = msgSource;
    }
    public String getMsgSourceId() {
        return this.msgSourceId;
    }
    public void setMsgSourceId(String msgSourceId) {
        this.msgSourceId = msgSourceId;
    }
    public int getRoleType() {
        return this.roleType;
    }
    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
    public boolean isShowSelectBtn() {
        return isShowSelectBtn;
    }
    public void setShowSelectBtn(boolean showSelectBtn) {
        isShowSelectBtn = showSelectBtn;
    }
    public boolean isSelected() {
        return isSelected;
    }
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    public int getReadVoiceStatus() {
        return readVoiceStatus;
    }
    public void setReadVoiceStatus(int readVoiceStatus) {
        this.readVoiceStatus = readVoiceStatus;
    }
    public int getIsVip() {
        return this.isVip;
    }
    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<EmojiReply> getReadList() {
        // Queries only while the cache is null; a non-null list, even an empty one, is returned as
        // is until resetReadList or setEmojiList(null) clears it.
        if (readList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // With no session there is nothing to query; __setDaoSession must have run with a
                // non-null session first.
                throw new DaoException("Entity is detached from DAO context");
            }
            EmojiReplyDao targetDao = daoSession.getEmojiReplyDao();
            // The query runs outside the lock, so two threads may both query at the same time.
            List<EmojiReply> readListNew = targetDao._queryChatMessage_ReadList(id);
            // Checks again under the lock so that the first list stored wins and a concurrent
            // result is discarded, keeping every caller on the same instance.
            synchronized (this) {
                if (readList == null) {
                    readList = readListNew;
                }
            }
        }
        return readList;
    }
    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetReadList() {
        // Synchronized on the same monitor as the assignment in getReadList, so a reset cannot
        // interleave with that store.
        readList = null;
    }
    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only when __setDaoSession receives a non-null session; otherwise this fails
        // with DaoException rather than a null dereference.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }
    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // Same attachment rule as delete: the row is reloaded into this object only when a DAO is
        // attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }
    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Same attachment rule as delete: without a DAO the write-back throws DaoException.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    @Override
    public String toString() {
        // Lists only identity, sender and receiver fields; content, status and times are left out.
        return "ChatMessage{" +
                "userId=" + userId +
                ", chatId=" + chatId +
                ", chatType=" + chatType +
                ", msgType=" + msgType +
                ", headImg='" + headImg + '\'' +
                ", nickName='" + nickName + '\'' +
                ", msgId=" + msgId +
                ", fromId=" + fromId +
                ", fromName='" + fromName + '\'' +
                ", fromImg='" + fromImg + '\'' +
                ", remark='" + remark + '\'' +
                ", toId=" + toId +
                ", toName='" + toName + '\'' +
                ", toImg='" + toImg + '\'' +
                '}';
    }

    public String getTime(){
        // Formats sendTime through DateUtils as year-month-day followed by 24-hour
        // hours:minutes:seconds.
        return DateUtils.getFormatDate(getSendTime(), "yyyy-MM-dd HH:mm:ss");
    }
    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so delete, refresh and update fail after that.
        myDao = daoSession != null ? daoSession.getChatMessageDao() : null;
    }

    public void setEmojiList(List<EmojiReply> list) {
        // Replacing the cache directly means getReadList will not query while this list is
        // non-null, and passing null makes the next getReadList query again.
        this.readList = list;
    }
    public List<EmojiReply> getEmojiList() {
            // Goes to the database only when Utils.isEmpty reports the cached list as empty.
            if(Utils.isEmpty(readList)){
                try {
                    // Takes the session from the application-wide DbController and attaches it; as
                    // a side effect this also enables delete, refresh and update on this object.
                    DaoSession daoSession = DbController.getInstance(MyApplication.getApplication()).getDaoSession();
                    __setDaoSession(daoSession);
                    // getReadList still returns a non-null cached list unchanged, so a fresh query
                    // happens only when readList was null.
                    List<EmojiReply> readList = getReadList();
                    return readList;
                }catch (Exception e){
                    // fall back to whatever is already loaded
                }
            }
        // Reached when the cache was not reported empty, or when any exception was thrown while
        // loading.
        return readList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the read order of ChatMessage(Parcel), so a new field must go in at the
        // same position in both.
        dest.writeInt(userId);
        // Presence byte for the nullable id: 0 for null, or 1 followed by the long.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeLong(chatId);
        dest.writeInt(chatType);
        dest.writeInt(msgType);
        dest.writeString(headImg);
        dest.writeString(nickName);
        dest.writeInt(count);
        dest.writeLong(msgId);
        dest.writeInt(fromId);
        dest.writeString(fromName);
        dest.writeString(fromImg);
        dest.writeString(remark);
        dest.writeInt(toId);
        dest.writeString(toName);
        dest.writeString(toImg);
        dest.writeInt(messageStatus);
        dest.writeLong(sendTime);
        dest.writeString(content);
        dest.writeString(failMsg);
        dest.writeString(at);
        dest.writeString(atNames);
        dest.writeInt(destroyMsgType);
        dest.writeInt(destroyTime);
        dest.writeInt(isDestroy);
        dest.writeInt(isPop);
        dest.writeInt(isTop);
        // isPlaying sits between isTop and voiceTime here, matching its position in the reader.
        dest.writeByte((byte) (isPlaying ? 1 : 0));
        dest.writeInt(voiceTime);
        dest.writeInt(readVoiceStatus);
        dest.writeInt(retractMsgType);
        dest.writeInt(retractFromId);
        dest.writeLong(retractMsgId);
        dest.writeString(quoteContent);
        dest.writeInt(quoteMsgType);
        dest.writeString(quoteNickName);
        dest.writeString(msgSource);
        dest.writeString(msgSourceId);
        dest.writeInt(roleType);
        // same order as read in ChatMessage(Parcel)
        dest.writeByte((byte) (isShowSelectBtn ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        // isVip is last in both sequences, so the reader consumes it after the two selection
        // bytes.
        dest.writeInt(isVip);
    }
}
