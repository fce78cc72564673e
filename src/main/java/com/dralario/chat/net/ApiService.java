package com.dralario.chat.net;

import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.chat.model.ChatListResponse;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.ChatWindowResponse;
import com.dralario.chat.ui.chat.model.CountResponse;
import com.dralario.chat.ui.chat.model.GroupToppingMsg;
import com.dralario.chat.ui.chat.model.JoinGroupEntity;
import com.dralario.chat.ui.chat.model.SocketEntity;
import com.dralario.chat.ui.chat.model.UnReadMsgResponse;
import com.dralario.chat.ui.contact.model.ContactAllListResponse;
import com.dralario.chat.ui.contact.model.ContactFiendPageResponse;
import com.dralario.chat.ui.contact.model.ContactFiendsResponse;
import com.dralario.chat.ui.contact.model.ContactListResponse;
import com.dralario.chat.ui.contact.model.Group;
import com.dralario.chat.ui.contact.model.GroupFriendRes;
import com.dralario.chat.ui.contact.model.GroupInfo;
import com.dralario.chat.ui.contact.model.GroupMemberResponse;
import com.dralario.chat.ui.contact.model.InitContactResponse;
import com.dralario.chat.ui.contact.model.NewFriendResponse;
import com.dralario.chat.ui.contact.model.SearchPhotoResponse;
import com.dralario.chat.ui.contact.model.SearchUserBean;
import com.dralario.chat.ui.mine.model.CategoryNoteListResponse;
import com.dralario.chat.ui.mine.model.DynamicKey;
import com.dralario.chat.ui.mine.model.LoginResponse;
import com.dralario.chat.ui.mine.model.Note;
import com.dralario.chat.ui.mine.model.NoteCategories;
import com.dralario.chat.ui.mine.model.NoteCategoriesResponse;
import com.dralario.chat.ui.mine.model.NoteColor;
import com.dralario.chat.ui.mine.model.NoticeSettings;
import com.dralario.chat.ui.mine.model.SlidingVer;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.ui.mine.model.UserSettings;
import com.dralario.chat.ui.mine.model.VerToken;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 网络请求接口
 */
public interface ApiService {

    /**
     * "imapi/login": 登錄
     * @param
     * @return
     */
    @POST("imapi/login")
    Flowable<BaseResponseBean<LoginResponse>>
    login(@HeaderMap Map<String, Object> headers,
          @Body RequestBody requestBody,
          @QueryMap Map<String, Object> queryBody);


    /**
     * 获取滑块图片
     * @param
     * @return
     */
    @GET("imapi/verification/sliding-verification")
    Flowable<BaseResponseBean<SlidingVer>>
    getSlidingVer(@HeaderMap Map<String, Object> headers,
                  @QueryMap Map<String, Object> queryBody);

    /**
     * 验证滑块
     * @param
     * @return
     */
    @POST("imapi/verification/sliding-check")
    Flowable<BaseResponseBean<String>>
    checkSliding(@HeaderMap Map<String, Object> headers,
          @Body RequestBody requestBody,
          @QueryMap Map<String, Object> queryBody);


    /**
     * 获取验证码
     * @param
     * @return
     */
    @GET("imapi/verification/vertoken")
    Flowable<BaseResponseBean<VerToken>>
    getVerToken(@HeaderMap Map<String, Object> headers,
                @QueryMap Map<String, Object> queryBody);

    /**
     * pc二维码验证
     * @param
     * @return
     */
    @POST("imapi/qr_login")
    Flowable<BaseResponseBean<Object>>
    PCQRCodeLogin(@HeaderMap Map<String, Object> headers,
          @Body RequestBody requestBody,
          @QueryMap Map<String, Object> queryBody);

    /**
     * 退出登录
     * @param
     * @return
     */
    @GET("imapi/quit")
    Flowable<BaseResponseBean<Boolean>>
    loginOut(@HeaderMap Map<String, Object> headers,
          @QueryMap Map<String, Object> queryBody);

    /**
     * 检验昵称是否可用
     * @param
     * @return
     */
    @GET("imapi/check/nick-name")
    Flowable<BaseResponseBean<String>>
    checkNickName(@HeaderMap Map<String, Object> headers,
                  @QueryMap Map<String, Object> queryBody);

    /**
     * 通過手機號獲取用戶信息
     * @param
     * @return
     */
    @GET("imapi/center/infoByName")
    Flowable<BaseResponseBean<List<SearchUserBean>>>
    queryUserInfoByNumber(@HeaderMap Map<String, Object> headers,
                  @QueryMap Map<String, Object> queryBody);

    /**
     * 通過用戶id獲取用戶信息
     * @param
     * @return
     */
    @GET("imapi/center/infoById")
    Flowable<BaseResponseBean<UserInfo>>
    queryUserInfoById(@HeaderMap Map<String, Object> headers,
                      @QueryMap Map<String, Object> queryBody);

    /**
     * 發送好友請求
     * @param
     * @return
     */
    @POST("imapi/contact/addInvite")
    Flowable<BaseResponseBean<Integer>>
    addFriend(@HeaderMap Map<String, Object> headers,
                         @Body RequestBody requestBody,
                         @QueryMap Map<String, Object> queryBody);

    /**
     * 接收到的請求列表
     * @param
     * @return
     */
    @GET("imapi/contact/inviteListPage")
    Flowable<BaseResponseBean<NewFriendResponse>>
    inviteList(@HeaderMap Map<String, Object> headers,
              @QueryMap Map<String, Object> queryBody);


    /**
     * 检验用户是否在群中
     * @param
     * @return
     */
    @GET("imapi/chat-group/groupApplyFor")
    Flowable<BaseResponseBean<JoinGroupEntity>>
    isJoinGroup(@HeaderMap Map<String, Object> headers,
               @QueryMap Map<String, Object> queryBody);


    /**
     * 初始化通訊錄
     * @param
     * @return
     */
    @GET("imapi/contact/initContact")
    Flowable<BaseResponseBean<InitContactResponse>>
    initContact(@HeaderMap Map<String, Object> headers,
                @QueryMap Map<String, Object> queryBody);

    /**
     * 操作好友请求
     * @param
     * @return
     */
    @POST("imapi/contact/update")
    Flowable<BaseResponseBean<Integer>>
    disposeFriendRequest(@HeaderMap Map<String, Object> headers,
                         @Body RequestBody requestBody,
                         @QueryMap Map<String, Object> queryBody);

    /**
     * 通訊列表
     * @param
     * @return
     */
    @GET("imapi/contact/list")
    Flowable<BaseResponseBean<ContactAllListResponse>>
    requestContactAllList(@HeaderMap Map<String, Object> headers,
                          @QueryMap Map<String, Object> queryBody);

    /**
     * 二維碼路徑
     * @param
     * @return
     */
    @GET("imapi/config/qrcode/url")
    Flowable<BaseResponseBean<String>>
    queryQrCodeUrl(@HeaderMap Map<String, Object> headers,
                   @QueryMap Map<String, Object> hashMap);

    /**
     * 检验手机号是否存在
     * @param
     * @return
     */
    @GET("imapi/center/checkMobile")
    Flowable<BaseResponseBean<String>>
    checkMobile(@HeaderMap Map<String, Object> headers,
                    @QueryMap Map<String, Object> hashMap);


    /**
     * 檢驗驗證碼的正確性
     * @param
     * @return
     */
    @GET("imapi/center/checkMobileCode")
    Flowable<BaseResponseBean<String>>
    checkSmsCode(@HeaderMap Map<String, Object> headers,
                          @QueryMap Map<String, Object> hashMap);

    /**
     * 發送驗證碼
     * @param
     * @return
     */
    @POST("imapi/inform/send/appSmsCode")
    Flowable<BaseResponseBean<String>>
    sendSmsCode(@HeaderMap Map<String, Object> headers,
                @Body RequestBody requestBody,
                @QueryMap Map<String, Object> hashMap);

    /**
     * 重設密碼
     * @param
     * @return
     */
    @POST("imapi/center/retrievePassword")
    Flowable<BaseResponseBean<Boolean>> resetPassword(@HeaderMap Map<String, Object> headers,
                                               @Body RequestBody requestBody,
                                               @QueryMap Map<String, Object> hashMap);

    /**
     * 刪除好友
     * @param headers
     * @param requestBody
     * @return
     */
    @POST("imapi/contact/delFriend")
    Flowable<BaseResponseBean<Boolean>>
    deleteFriend(@HeaderMap Map<String, Object> headers,
                 @Body RequestBody requestBody,
                 @QueryMap Map<String, Object> hashMap
    );

    /**
     * 單項刪除好友
     * @param headers
     * @param requestBody
     * @return
     */
    @POST("imapi/contact/delSingleFriend")
    Flowable<BaseResponseBean<Boolean>>
    deleteOneSideFriend(@HeaderMap Map<String, Object> headers,
                        @Body RequestBody requestBody,
                        @QueryMap Map<String, Object> hashMap
    );

    /**
     * 通訊列表
     * @param
     * @return
     */
    @GET("imapi/contact/listPage")
    Flowable<BaseResponseBean<ContactListResponse>>
    requestContactList(@HeaderMap Map<String, Object> headers,
                          @QueryMap Map<String, Object> queryBody);

    /**
     * 聊天窗口
     * @param
     * @return
     */
    @GET("imapi/chat/list")
    Flowable<ChatWindowResponse>
    requestChatList(@HeaderMap Map<String, Object> headers,
                       @QueryMap Map<String, Object> queryBody);

    /**
     * 會話數量統計
     * @param
     * @return
     */
    @GET("imapi/chat/count")
    Flowable<BaseResponseBean<CountResponse>>
    requestCount(@HeaderMap Map<String, Object> headers,
                 @QueryMap Map<String, Object> queryBody);

    /**
     * 獲取websocket連接信息
     * @param
     * @return
     */
    @POST("imapi/websocket")
    Flowable<BaseResponseBean<SocketEntity>>
    requestChatToken(@HeaderMap Map<String, Object> headers,
                     @Body RequestBody requestBody,
                     @QueryMap Map<String, Object> queryBody);



    /**
     * 聊天記錄
     * @param
     * @return
     */
    @GET("imapi/chatUser/record")
    Flowable<BaseResponseBean<ChatListResponse>> requestChatHistory(@HeaderMap Map<String, Object> headers,
                                                                    @QueryMap Map<String, Object> queryBody);


    /**
     * 消息锚点跳转
     * @param
     * @return
     */
    @GET("imapi/chatUser/anchorMsg")
    Flowable<BaseResponseBean<ChatMessage[]>> requestAnchorMsg(@HeaderMap Map<String, Object> headers,
                                                         @QueryMap Map<String, Object> queryBody);

    /**
     * 图库
     * @param
     * @return
     */
    @GET("imapi/chatUser/mediumMsg")
    Flowable<BaseResponseBean<SearchPhotoResponse>> requestMediumMsg(@HeaderMap Map<String, Object> headers,
                                                                     @QueryMap Map<String, Object> queryBody);

    /**
     * 根據id獲取消息
     * @param
     * @return
     */
    @POST("imapi/chatUser/getMsgById")
    Flowable<BaseResponseBean<ChatMessage>> requestMsgInfo(@HeaderMap Map<String, Object> headers,
                                                           @Body RequestBody requestBody,
                                                           @QueryMap Map<String, Object> queryBody);
    /**
     * 清除聊天記錄
     * @param
     * @return
     */
    @POST("imapi/chatUser/delRecord")
    Flowable<BaseResponseBean<Boolean>> clearChatRecords(@HeaderMap Map<String, Object> headers,
                                                                  @Body RequestBody requestBody,
                                                                  @QueryMap Map<String, Object> queryBody);
    /**
     * 刪除消息
     * @param
     * @return
     */
    @POST("imapi/contact/initMsg")
    Flowable<BaseResponseBean<String>> requestDeleteMsg(@HeaderMap Map<String, Object> headers,
                                                                  @Body RequestBody requestBody,
                                                                  @QueryMap Map<String, Object> queryBody);

    /**
     * 獲取未讀消息
     * @param
     * @return
     */
    @POST("imapi/contact/initNotReadMsg")
    Flowable<BaseResponseBean<UnReadMsgResponse>> requestUnreadMsg(@HeaderMap Map<String, Object> headers,
                                                                   @Body RequestBody requestBody,
                                                                   @QueryMap Map<String, Object> queryBody);


    /**
     * 置顶
     * @param
     * @return
     */
    @POST("imapi/chat/top")
    Flowable<BaseResponseBean<String>>
    top(@HeaderMap Map<String, Object> headers,
        @Body RequestBody requestBody,
        @QueryMap Map<String, Object> hashMap);


    /**
     * 刪除
     * @param
     * @return
     */
    @POST("imapi/chat/del")
    Flowable<BaseResponseBean<Object>> deleteChat(@HeaderMap Map<String, Object> headers,
                        @Body RequestBody requestBody,
                        @QueryMap Map<String, Object> hashMap);


    /**
     * 获取聊天用户签名
     * @param
     * @return
     */
    @GET("imapi/chat/v2/sigAuth")
    Flowable<BaseResponseBean<String>> requestChatUserSig(@HeaderMap Map<String, Object> headers,
                                                            @QueryMap Map<String, Object> hashMap);

    /**
     * 语音通话上报
     * @param
     * @return
     */
    @GET("imapi/chat/call/report")
    Flowable<BaseResponseBean<Object>> voiceCallReport(@HeaderMap Map<String, Object> headers,
                                                       @QueryMap Map<String, Object> hashMap);


    /**
     * 更新推送设置
     * @param
     * @return
     */
    @POST("imapi/center/updatePush")
    Flowable<BaseResponseBean<Object>> updatePush(@HeaderMap Map<String, Object> headers,
                                                     @Body RequestBody requestBody,
                                                     @QueryMap Map<String, Object> hashMap);

    /**
     * 用户信息
     * @param
     * @return
     */
    @GET("imapi/center/info")
    Flowable<BaseResponseBean<UserInfo>> requestUserInfo(@HeaderMap Map<String, Object> headers,
                                                         @QueryMap Map<String, Object> queryBody);


    /**
     * push推送上传接口
     *
     * @return
     */
    @GET("imapi/user/push/update")
    Flowable<BaseResponseBean<Object>> updateToken(@HeaderMap Map<String, Object> headers,
                                                   @QueryMap Map<String, Object> hashMap);

    /**
     * push推送设置
     *
     * @return
     */
    @POST("imapi/user/push/v2/setting")
    Flowable<BaseResponseBean<Object>> postPushToken(@HeaderMap Map<String, Object> headers,
                                                     @Body RequestBody requestBody,
                                                     @QueryMap Map<String, Object> hashMap);

    /**
     * 發送消息
     * @param
     * @return
     */
    @POST("imserver/chatFriend/send")
    Flowable<BaseResponseBean<String>> sendMessage(@HeaderMap Map<String, Object> headers,
                                                 @Body RequestBody requestBody,
                                                 @QueryMap Map<String, Object> hashMap);


    /**
     * 群發消息
     * @param
     * @return
     */
    @POST("imserver/group-message/")
    Flowable<BaseResponseBean<String>> sendGroupMessage(@HeaderMap Map<String, Object> headers,
                                                        @Body RequestBody requestBody,
                                                        @QueryMap Map<String, Object> hashMap);

    /**
     * 多人群發消息
     * @param
     * @return
     */
    @POST("imserver/chatFriend/mass")
    Flowable<BaseResponseBean<String>> sendFriendGroupMessage(@HeaderMap Map<String, Object> headers,
                                                        @Body RequestBody requestBody,
                                                        @QueryMap Map<String, Object> hashMap);
    /**
     * 表情回复
     * @param
     * @return
     */
    @POST("/imserver/group-message/replyEmoji")
    Flowable<BaseResponseBean<Object>> emojiReply(@HeaderMap Map<String, Object> headers,
                                                  @Body RequestBody requestBody,
                                                  @QueryMap Map<String, Object> hashMap);

    /**
     * 转发消息
     * @param
     * @return
     */
    @POST("/imserver/chatFriend/repeat")
    Flowable<BaseResponseBean<Object>> transpondSingleMsg(@HeaderMap Map<String, Object> headers,
                                                          @Body RequestBody requestBody,
                                                          @QueryMap Map<String, Object> hashMap);

    /**
     * 转发多条消息
     * @param
     * @return
     */
    @POST("/imserver/chatFriend/repeatMulti")
    Flowable<BaseResponseBean<Object>> transpondMsg(@HeaderMap Map<String, Object> headers,
                                                    @Body RequestBody requestBody,
                                                    @QueryMap Map<String, Object> hashMap);

    /**
     * 撤回消息
     * @param
     * @return
     */
    @POST("imserver/chatFriend/retractMsg")
    Flowable<BaseResponseBean<String>> retractMsg(@HeaderMap Map<String, Object> headers,
                                                    @Body RequestBody requestBody,
                                                    @QueryMap Map<String, Object> hashMap);

    /**
     * 获取动态key
     * @param
     * @return
     */
    @GET("imapi/key/getDynamicKey")
    Flowable<BaseResponseBean<DynamicKey>> requestDynamicKey(@HeaderMap Map<String, Object> headers,
                                                             @QueryMap Map<String, Object> hashMap);

    /**
     * 获取表情列表
     * @param
     * @return
     */
    @GET("imapi/gif")
    Flowable<BaseResponseBean<String[]>> requestExpression(@HeaderMap Map<String, Object> headers,
                                                           @QueryMap Map<String, Object> hashMap);


    /**
     * 上传多张图片
     *
     * @param file 上传的文件
     * @return
     */
    @POST("imapi/common/upload")
    Flowable<BaseResponseBean<String>> uploadPics(@HeaderMap Map<String, Object> headers,
                                                           @Body MultipartBody file,
                                                           @QueryMap Map<String, Object> hashMap);

    /**
     * 上传语音
     *
     * @param file 上传的文件
     * @return
     */
    @POST("imapi/common/uploadVoice")
    Flowable<BaseResponseBean<String>> uploadVoice(@HeaderMap Map<String, Object> headers,
                                                   @Body MultipartBody file,
                                                   @QueryMap Map<String, Object> hashMap);


    /**
     * 设置头像
     * @param
     * @return
     */
    @Multipart
    @POST("imapi/center/updatePortrait")
    Flowable<BaseResponseBean<String>> setUserIcon(@HeaderMap Map<String, Object> headers,
                                                   @Part MultipartBody.Part file,
                                                   @QueryMap Map<String, Object> hashMap);

    /**
     * 设置头像
     *
     * @return
     */
    @GET("imapi/center/updatePortrait")
    Flowable<BaseResponseBean<Boolean>> setUserIcon(@HeaderMap Map<String, Object> headers,
                                                    @QueryMap Map<String, Object> queryBody);

    /**
     * 修改性别
     *
     * @return
     */
    @GET("imapi/center/updateSex")
    Flowable<BaseResponseBean<Boolean>> changeSex(@HeaderMap Map<String, Object> headers,
                                                    @QueryMap Map<String, Object> queryBody);


    /**
     * 修改昵称
     *
     * @return
     */
    @GET("imapi/center/updateNickName")
    Flowable<BaseResponseBean<Boolean>> changeNickName(@HeaderMap Map<String, Object> headers,
                                                       @QueryMap Map<String, Object> queryBody);

    /**
     * 修改生日
     *
     * @return
     */
    @GET("imapi/center/updateBirthday")
    Flowable<BaseResponseBean<Boolean>> changeBirthday(@HeaderMap Map<String, Object> headers,
                                                       @QueryMap Map<String, Object> queryBody);


    /**
     * 群组禁言
     * @param
     * @return
     */
    @POST("imapi/chat-group/speak ")
    Flowable<BaseResponseBean<Object>> groupNoSpeaking(@HeaderMap Map<String, Object> headers,
                                                @Body RequestBody requestBody,
                                                @QueryMap Map<String, Object> hashMap);


    /**
     * 新建群
     * @param
     * @return
     */
    @POST("imapi/chat-group/create")
    Flowable<BaseResponseBean<Object>> createGroup(@HeaderMap Map<String, Object> headers,
                                                       @Body RequestBody requestBody,
                                                       @QueryMap Map<String, Object> hashMap);


    /**
     * 添加群成员
     * @param
     * @return
     */
    @POST("imapi/chat-group/add")
    Flowable<BaseResponseBean<String>> addGroupMember(@HeaderMap Map<String, Object> headers,
                                                   @Body RequestBody requestBody,
                                                   @QueryMap Map<String, Object> hashMap);

    /**
     * 设置群头像
     * @param
     * @return
     */
    @POST("imapi/chat-group/updateGroupImg")
    Flowable<BaseResponseBean<Object>> updateGroupIcon(@HeaderMap Map<String, Object> headers,
                                                    @Body RequestBody requestBody,
                                                    @QueryMap Map<String, Object> hashMap);

    /**
     * 修改群名称
     * @param
     * @return
     */
    @POST("imapi/chat-group/updateGroupName")
    Flowable<BaseResponseBean<Object>> updateGroupName(@HeaderMap Map<String, Object> headers,
                                                       @Body RequestBody requestBody,
                                                       @QueryMap Map<String, Object> hashMap);


    /**
     * 修改群公告
     * @param
     * @return
     */
    @POST("imapi/chat-group/updateNotice")
    Flowable<BaseResponseBean<Object>> groupNotice(@HeaderMap Map<String, Object> headers,
                                                       @Body RequestBody requestBody,
                                                       @QueryMap Map<String, Object> hashMap);

    /**
     * 群组设置
     * @param
     * @return
     */
    @POST("imapi/chat-group/updateGroupHasCheck")
    Flowable<BaseResponseBean<Object>> updateGroupHasCheck(@HeaderMap Map<String, Object> headers,
                                                           @Body RequestBody requestBody,
                                                           @QueryMap Map<String, Object> hashMap);


    /**
     * 群组设置
     * @param
     * @return
     */
    @POST("imapi/chat-group/updateGroupApplyFor")
    Flowable<BaseResponseBean<GroupFriendRes>> updateGroupApplyFor(@HeaderMap Map<String, Object> headers,
                                                       @Body RequestBody requestBody,
                                                       @QueryMap Map<String, Object> hashMap);

    /**
     * 读取群通知
     * @param
     * @return
     */
    @POST("imapi/chat-group/user/read-notice")
    Flowable<BaseResponseBean<Object>> readGroupNotice(@HeaderMap Map<String, Object> headers,
                                                                   @Body RequestBody requestBody,
                                                                   @QueryMap Map<String, Object> hashMap);


    /**
     * 删除群成员
     * @param
     * @return
     */
    @POST("imapi/chat-group/user/delete")
    Flowable<BaseResponseBean<Integer>> deleteGroupMember(@HeaderMap Map<String, Object> headers,
                                                @Body RequestBody requestBody,
                                                @QueryMap Map<String, Object> hashMap);


    /**
     * 用户主动退群
     * @param
     * @return
     */
    @POST("imapi/chat-group/user/return")
    Flowable<BaseResponseBean<Object>> leaveGroup(@HeaderMap Map<String, Object> headers,
                                                          @Body RequestBody requestBody,
                                                          @QueryMap Map<String, Object> hashMap);


    /**
     * 群成员禁言
     * @param
     * @return
     */
    @POST("imapi/chat-group/user/speak")
    Flowable<BaseResponseBean<Integer>> setMemberSpeakable(@HeaderMap Map<String, Object> headers,
                                                          @Body RequestBody requestBody,
                                                          @QueryMap Map<String, Object> hashMap);

    /**
     * 设置群组管理
     * @param
     * @return
     */
    @POST("imapi/chat-group/user/role")
    Flowable<BaseResponseBean<Integer>> setMemberManager(@HeaderMap Map<String, Object> headers,
                                                         @Body RequestBody requestBody,
                                                         @QueryMap Map<String, Object> hashMap);


    /**
     * 获取群信息
     * @param
     * @return
     */
    @GET("imapi/chat-group/info")
    Flowable<BaseResponseBean<GroupInfo>> requestGroupInfo(@HeaderMap Map<String, Object> headers,
                                                           @QueryMap Map<String, Object> queryBody);



    /**
     * 获取群成员列表
     * @param
     * @return
     */
    @GET("imapi/chat-group/user/list")
    Flowable<BaseResponseBean<GroupMemberResponse>> requestGroupMember(@HeaderMap Map<String, Object> headers,
                                                                 @QueryMap Map<String, Object> queryBody);

    /**
     * 设置群成员状态
     * @param
     * @return
     */
    @POST("imapi/chat-group/user/status")
    Flowable<BaseResponseBean<Object>> changeGroupState(@HeaderMap Map<String, Object> headers,
                                                                       @Body RequestBody requestBody,
                                                                       @QueryMap Map<String, Object> hashMap);


    /**
     * 转让角色
     * @param
     * @return
     */
    @POST("imapi/chat-group/transferRole")
    Flowable<BaseResponseBean<Object>> transferRole(@HeaderMap Map<String, Object> headers,
                                                            @Body RequestBody requestBody,
                                                            @QueryMap Map<String, Object> hashMap);

    /**
     * 更新群在线人数显示
     * @param
     * @return
     */
    @POST("imapi/chat-group/updateGroupOnline")
    Flowable<BaseResponseBean<Object>> showGroupCountInfo(@HeaderMap Map<String, Object> headers,
                                                    @Body RequestBody requestBody,
                                                    @QueryMap Map<String, Object> hashMap);


    /**
     * 获取可转发的好友
     * @param
     * @return
     */
    @GET("imapi/chat-group/user/friends")
    Flowable<BaseResponseBean<List<ContactFiendsResponse.ListBean>>> requestForwardFriends(@HeaderMap Map<String, Object> headers,
                                                                                           @QueryMap Map<String, Object> queryBody);

    /**
     * 好友列表
     * @param
     * @return
     */
    @GET("imapi/chat-group/user/friendsByPage")
    Flowable<BaseResponseBean<ContactFiendPageResponse.ContactData>> requestFriendsList(@HeaderMap Map<String, Object> headers,
                                                                                           @QueryMap Map<String, Object> queryBody);
    /**
     * 获取置顶信息
     * @param
     * @return
     */
    @GET("imapi/chat-group/getTopMsg")
    Flowable<BaseResponseBean<GroupToppingMsg[]>> requestTopMsg(@HeaderMap Map<String, Object> headers,
                                                                 @QueryMap Map<String, Object> queryBody);

    /**
     * 关闭置顶
     * @param
     * @return
     */
    @POST("imapi/chat-group/closeTop")
    Flowable<BaseResponseBean<Object>> removeTopMsg(@HeaderMap Map<String, Object> headers,
                                                      @Body RequestBody requestBody,
                                                      @QueryMap Map<String, Object> hashMap);


    /**
     * 群消息置顶
     * @param
     * @return
     */
    @POST("imapi/chat-group/msg/top")
    Flowable<BaseResponseBean<Object>> changeMessageToppingStatus(@HeaderMap Map<String, Object> headers,
                                                    @Body RequestBody requestBody,
                                                    @QueryMap Map<String, Object> hashMap);

    /**
     * 双重验证 检查验证码
     * @param
     * @return
     */
    @POST("imapi/center/checkSecurityPassWord")
    Flowable<BaseResponseBean<Object>> checkSecurityPassWord(@HeaderMap Map<String, Object> headers,
                                                              @Body RequestBody requestBody,
                                                              @QueryMap Map<String, Object> hashMap);

    /**
     * 设置双重验证 更新双重验证码
     * @param
     * @return
     */
    @POST("imapi/center/updateSecurityPassWord")
    Flowable<BaseResponseBean<Object>> updateSafeLock(@HeaderMap Map<String, Object> headers,
                                                            @Body RequestBody requestBody,
                                                            @QueryMap Map<String, Object> hashMap);

    /**
     * 清除双重验证码
     * @param
     * @return
     */
    @POST("imapi/center/cleanSecurity")
    Flowable<BaseResponseBean<Object>> closeSafeLock(@HeaderMap Map<String, Object> headers,
                                                      @Body RequestBody requestBody,
                                                      @QueryMap Map<String, Object> hashMap);

    /**
     * 设置欢迎消息
     * @param
     * @return
     */
    @POST("imapi/center/updateWelcome")
    Flowable<BaseResponseBean<Object>> updateGreet(@HeaderMap Map<String, Object> headers,
                                                            @Body RequestBody requestBody,
                                                            @QueryMap Map<String, Object> hashMap);

    /**
     * 设置阅后即焚验证码
     * @param
     * @return
     */
    @POST("imapi/center/updateDestroy")
    Flowable<BaseResponseBean<Object>> updateDestroyPassword(@HeaderMap Map<String, Object> headers,
                                                   @Body RequestBody requestBody,
                                                   @QueryMap Map<String, Object> hashMap);


    /**
     * 修改密码
     * @param
     * @return
     */
    @POST("imapi/center/updatePassword")
    Flowable<BaseResponseBean<Boolean>> changePassword(@HeaderMap Map<String, Object> headers,
                                             @Body RequestBody requestBody,
                                             @QueryMap Map<String, Object> hashMap);

    /**
     * 注销账号
     * @param
     * @return
     */
    @POST("imapi/center/cancel")
    Flowable<BaseResponseBean<Boolean>> closeAccount(@HeaderMap Map<String, Object> headers,
                                                   @Body RequestBody requestBody,
                                                   @QueryMap Map<String, Object> hashMap);

    /**
     * 获取阅后即焚时间设置
     * @param
     * @return
     */
    @GET("imapi/center/destroy/setting")
    Flowable<BaseResponseBean<Integer>> offlineTimeDestroySetting(@HeaderMap Map<String, Object> headers,
                                                 @QueryMap Map<String, Object> hashMap);

    /**
     * 通知提醒
     *
     * @param
     * @return
     */
    @GET("imapi/user-notice-setting")
    Flowable<BaseResponseBean<NoticeSettings>> requestNoticeSettings
    (@HeaderMap Map<String, Object> headers,
     @QueryMap Map<String, Object> hashMap);

    /**
     * 通知提醒
     *
     * @param
     * @return
     */
    @POST("imapi/user-notice-setting")
    Flowable<BaseResponseBean<Object>> updateNoticeSettings(@HeaderMap Map<String, Object> headers,
                                                             @Body RequestBody requestBody,
                                                             @QueryMap Map<String, Object> hashMap);

    /**
     * 更新用戶設置
     *
     * @param
     * @return
     */
    @POST("imapi/user-setting")
    Flowable<BaseResponseBean<Boolean>> updateUserSettings(@HeaderMap Map<String, Object> headers,
                                                   @Body RequestBody requestBody,
                                                   @QueryMap Map<String, Object> hashMap);

    /**
     * 获取用戶设置信息
     *
     * @param
     * @return
     */
    @GET("imapi/user-setting")
    Flowable<BaseResponseBean<UserSettings>> requestUserSettings(@HeaderMap Map<String, Object> headers,
                                                                 @QueryMap Map<String, Object> hashMap);
/**
 * 免打扰设置
 * @param
 * @return
 */
@POST("imapi/contact/updateFriend")
Flowable<BaseResponseBean<Object>> changeUserNoDisturbing(@HeaderMap Map<String, Object> headers,
                                                 @Body RequestBody requestBody,
                                                 @QueryMap Map<String, Object> hashMap);

    /**
     * 修改备注name
     * @param
     * @return
     */
    @POST("imapi/contact/updateRemark")
    Flowable<BaseResponseBean<Boolean>> changeRemarkName(@HeaderMap Map<String, Object> headers,
                                                          @Body RequestBody requestBody,
                                                          @QueryMap Map<String, Object> hashMap);

    /**
     * 注册
     *
     * @return
     */
    @POST("imapi/register")
    Flowable<BaseResponseBean<LoginResponse>> register(@HeaderMap Map<String, Object> headers,
                                                       @Body RequestBody requestBody,
                                                       @QueryMap Map<String, Object> hashMap);
    /**
     * 获取笔记分类
     *
     * @return
     */
    @GET("imapi/note/categories")
    Flowable<BaseResponseBean<NoteCategoriesResponse>> requestNoteCateList(@HeaderMap Map<String, Object> headers,
                                                          @QueryMap Map<String, Object> hashMap);

    /**
     * 添加新的便签类型
     *
     * @return
     */
    @POST("imapi/note/category/edit")
    Flowable<BaseResponseBean<NoteCategories>> addNoteCate(@HeaderMap Map<String, Object> headers,
                                             @Body RequestBody requestBody,
                                             @QueryMap Map<String, Object> hashMap);

    /**
     * 删除新的便签类型
     *
     * @return
     */
    @POST("imapi/note/category/del")
    Flowable<BaseResponseBean<Object>> deleteNoteCate(@HeaderMap Map<String, Object> headers,
                                                       @Body RequestBody requestBody,
                                                       @QueryMap Map<String, Object> hashMap);



    /**
     * 获取笔记颜色列表
     *
     * @return
     */
    @GET("imapi/note/color")
    Flowable<BaseResponseBean<NoteColor[]>> requestNoteColor(@HeaderMap Map<String, Object> headers,
                                                             @QueryMap Map<String, Object> hashMap);

    /**
     * 新建笔记
     *
     * @return
     */
    @POST("imapi/note/content/edit")
    Flowable<BaseResponseBean<Note>> addOrEditNote(@HeaderMap Map<String, Object> headers,
                                                  @Body RequestBody requestBody,
                                                  @QueryMap Map<String, Object> hashMap);

    /**
     * 获取笔记列表
     *
     * @return
     */
    @GET("imapi/note/content")
    Flowable<BaseResponseBean<CategoryNoteListResponse>> requestCateNoteList(@HeaderMap Map<String, Object> headers,
                                                              @QueryMap Map<String, Object> hashMap);

    /**
     * 删除笔记
     *
     * @return
     */
    @POST("imapi/note/content/del")
    Flowable<BaseResponseBean<Object>> deleteNoteContent(@HeaderMap Map<String, Object> headers,
                                                          @Body RequestBody RequestBody,
                                                          @QueryMap Map<String, Object> hashMap);


    /**
     * 通过群连接扫入群
     *
     * @return
     */

    @POST("imapi/chat-group/groupApplyFor/{groupId}")
    Flowable<BaseResponseBean<String>> scanQrCodeEnterGroup(@Path("groupId") int groupId,
                                                            @HeaderMap Map<String, Object> headers,
                                                            @Body RequestBody RequestBody,
                                                            @QueryMap Map<String, Object> hashMap);

    /**
     * 我加入的群
     *
     * @return
     */
    @GET("imapi/chat-group/join")
    Flowable<BaseResponseBean<Group[]>> requestMyGroup(@HeaderMap Map<String, Object> headers,
                                                                 @QueryMap Map<String, Object> hashMap);

    /**
     * 共同群
     * @return
     */
    @GET("imapi/chat-group/publicJoinGroup")
    Flowable<BaseResponseBean<Group[]>> requestMutualGroupResult(@HeaderMap Map<String, Object> headers,
                                                           @QueryMap Map<String, Object> hashMap);

    /**
     * 举报群
     * @return
     */
    @POST("imapi/complaint/add")
    Flowable<BaseResponseBean<Boolean>> complaintGroup(@HeaderMap Map<String, Object> headers,
                                                       @Body MultipartBody RequestBody,
                                                       @QueryMap Map<String, Object> hashMap);

    /**
     * 删除群
     * @return
     */
    @POST("imapi/chat-group/delete")
    Flowable<BaseResponseBean<Object>> deleteGroup(@HeaderMap Map<String, Object> headers,
                                                   @Body RequestBody requestBody,
                                                   @QueryMap Map<String, Object> hashMap);

}
