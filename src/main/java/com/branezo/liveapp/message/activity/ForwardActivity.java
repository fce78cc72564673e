/*
 * Lets the user pick recipients from recent chats, groups and friends, then sends something to
 * them. Depending on how it was started, it forwards existing chat messages through a confirm
 * dialog, shares text or files received from other apps through ACTION_SEND or
 * ACTION_SEND_MULTIPLE, uploads one local image, or just returns the chosen contacts to the
 * caller. initView wires the list binders, the selection listener, the confirm button and the
 * search box. initData reads the intent, creates the view models, registers result observers and
 * fires the first requests. The LiveData observers then fill mItems, and they finish the screen
 * once every send result is counted against sendCount and selectedList.
 */
package com.branezo.liveapp.message.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.ChatWindow;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.chat.model.LocalFileMessage;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.chat.model.LocalVideoMessage;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.ContactFiendsResponse;
import com.dralario.chat.ui.contact.model.Group;
import com.dralario.chat.utils.FileUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.message.viewModel.ChatViewModel;
import com.branezo.liveapp.message.viewModel.CommonViewModel;
import com.branezo.liveapp.message.viewModel.ContactViewModel;
import com.branezo.liveapp.message.viewModel.GroupChatViewModel;
import com.branezo.liveapp.message.viewModel.GroupViewModel;
import com.branezo.liveapp.message.viewbinder.ContactSelectViewBinder;
import com.branezo.liveapp.message.viewbinder.ForwardSelectViewBinder;
import com.branezo.liveapp.message.viewbinder.ForwardTitleViewBinder;
import com.branezo.liveapp.utils.FilePathUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.ForwardDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息转发
 */
public class ForwardActivity extends BaseRecyclerViewActivity {

    /**
     * 调用方式2
     *
     * @param context
     * @param msg     转发的消息
     */
    public static void enter(Context context, ArrayList<ChatMessage> msg) {
        // Plain forward: no merge flag is set, so initData leaves isMergeForward false and confirm
        // goes through ForwardDialog and startSend.
        Intent intent = new Intent(context, ForwardActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_MSG, msg);
        context.startActivity(intent);
    }

    /**
     * Merge-forward variant; initData reads EXTRA_TO_NAME only when EXTRA_MERGE_FORWARD is true,
     * so both extras must be set together as here.
     */
    public static void enter(Context context, ArrayList<ChatMessage> msg, String toName) {
        Intent intent = new Intent(context, ForwardActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_MSG, msg);
        intent.putExtra(EXTRA_MERGE_FORWARD, true);
        intent.putExtra(EXTRA_TO_NAME, toName);
        context.startActivity(intent);
    }

    /**
     * Sets EXTRA_SINGLE_TYPE, which restricts selection to one recipient and makes confirm upload
     * localPath as an image message through CommonViewModel.
     */
    public static void sendLocalMedia(Context context, String localPath, int msgType) {
        Intent intent = new Intent(context, ForwardActivity.class);
        intent.putExtra(EXTRA_LOCAL_PATH, localPath);
        intent.putExtra(EXTRA_MSG_TYPE, msgType);
        intent.putExtra(EXTRA_SINGLE_TYPE, true);
        context.startActivity(intent);
    }

    @BindView(R.id.edit_search)
    public EditText etSearch;
    @BindView(R.id.iv_clear_input)
    public ImageView ivClearInput;
    @BindView(R.id.tv_recent)
    public TextView tvRecent;
    @BindView(R.id.tv_contact)
    public TextView tvContact;
    /**
     * Confirm button; its text and alpha track selectedList: dimmed "confirm" when empty, full
     * alpha with a count when several are picked.
     */
    @BindView(R.id.tv_right)
    public TextView tvRight;

    /**
     * Intent extra keys. A caller that sets EXTRA_GET_RESULT true gets RESULT_OK and an
     * ArrayList<Contact> under EXTRA_SELECTED instead of any send.
     */
    public static final String EXTRA_MSG_TYPE = "extra_msg_type";
    public static final String EXTRA_MSG = "extra_msg";
    public static final String EXTRA_LOCAL_PATH = "extra_local_message";
    public static final String EXTRA_SINGLE_TYPE = "extra_single_type";
    public static final String EXTRA_GET_RESULT = "extra_get_result";
    public static final String EXTRA_SELECTED = "extra_selected";
    public static final String EXTRA_MERGE_FORWARD = "extra_isMergeForward";
    public static final String EXTRA_TO_NAME = "extra_to_name";

    public ContactViewModel contactViewModel;
    public ChatViewModel chatViewModel;
    public CommonViewModel commonViewModel;
    public GroupChatViewModel groupChatViewModel;
    public GroupViewModel groupViewModel;
    /**
     * When true, choosing a contact unchecks every other row and clears selectedList, so at most
     * one recipient exists.
     */
    public boolean singleType = false;
    /**
     * Messages to forward; set only on the non-share path of initData and read by startSend and
     * ForwardDialog.
     */
    public ArrayList<ChatMessage> chatMessageList;
    /**
     * Share targets from another app; in the multiple-share case initData replaces this list with
     * the one carried by the intent.
     */
    public List<Uri> mShareFiles = new ArrayList<>();//分享的文件
    /**
     * Staging list for the contact tab: the group header and groups are added first, friends are
     * appended, then the whole list is copied into mItems.
     */
    public List<Object> mItems_temps = new ArrayList<>();  //联系人供选择列表
    /**
     * Keyed by Contact.getId(), so selecting the same id twice keeps one entry and deselecting
     * removes it by the same key.
     */
    public SparseArray<Contact> selectedList = new SparseArray<>();// 选择的联系人
    /**
     * Non-empty only while a search has matches; the selection listener uses that to decide
     * whether adapter positions refer to this list or to mItems.
     */
    public List<Object> searchResultList = new ArrayList<>();

    public ForwardSelectViewBinder contactSelectViewBinder;

    /**
     * onResume validates the shared files only while this is false.
     */
    public boolean isCheck = false;
    public String mShareText;//分享的文字
    /**
     * Counts finished image sends; sharing ends once it reaches mShareFiles.size() times
     * selectedList.size().
     */
    public int sendCount;//已经发送的数量
    public boolean getResult;//仅获取选择的联系人
    /**
     * Chosen tab; search results get section headers only when this is false, the contact tab.
     */
    public boolean isRecent = true;//是否是最近列表
    public boolean isMergeForward;//是否是合并转发
    public String toName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_forward;
    }

    @Override
    public void initView() {
        super.initView();
        // Both flags come from the caller's intent and decide the selection mode and the confirm
        // branch before any row can be tapped.
        singleType = getIntent().getBooleanExtra(EXTRA_SINGLE_TYPE, false);
        getResult = getIntent().getBooleanExtra(EXTRA_GET_RESULT, false);

        View rl_back = findViewById(R.id.tv_back);
        rl_back.setOnClickListener(v -> onBackPressed());
        tvTitle.setText(ResourceUtils.getString(R.string.send_to));
        tvRecent.setSelected(true);
        contactSelectViewBinder = new ForwardSelectViewBinder();
        // position is an index into whatever the adapter shows: searchResultList when it has
        // matches, otherwise mItems.
        contactSelectViewBinder.setOnSelectChangeListener((position, isSelected) -> {
            Contact selectContact;
            if (searchResultList.size() != 0) {
                // Single mode: clear any other checked row first, notifying with a payload so only
                // the check state of that row redraws.
                if (singleType && isSelected) {
                    int i = 0;
                    for (Object o : searchResultList) {
                        if (o instanceof Contact) {
                            Contact contact = (Contact) o;
                            if (contact.isSelected()) {
                                contact.setSelected(false);
                                mAdapter.notifyItemChanged(i, "refresh_check_state");
                            }
                        }
                        i++;
                    }
                }
                ((Contact) searchResultList.get(position)).setSelected(isSelected);
                selectContact = (Contact) searchResultList.get(position);
            } else {
                if (singleType && isSelected) {
                    int i = 0;
                    for (Object o : mItems) {
                        if (o instanceof Contact) {
                            Contact contact = (Contact) o;
                            if (contact.isSelected()) {
                                contact.setSelected(false);
                                mAdapter.notifyItemChanged(i, "refresh_check_state");
                            }
                        }
                        i++;
                    }
                }
                ((Contact) mItems.get(position)).setSelected(isSelected);
                selectContact = (Contact) mItems.get(position);
            }
            // Keeps selectedList in step with the row flags; in single mode the old entry is
            // dropped so only the new one stays.
            if (isSelected) {
                if (singleType) {
                    selectedList.clear();
                }
                selectedList.put(selectContact.getId(), selectContact);
            } else {
                selectedList.remove(selectContact.getId());
            }
            // Example: three picks in multi mode show confirm_num formatted with 3 at full alpha;
            // zero picks fall back to dimmed plain confirm.
            if (selectedList.size() == 0) {
                tvRight.setText(R.string.confirm);
                tvRight.setAlpha(0.5f);
            } else {
                if (singleType) {
                    tvRight.setText(R.string.confirm);
                } else {
                    tvRight.setText(ResourceUtils.getString(R.string.confirm_num, selectedList.size()));
                }
                tvRight.setAlpha(1f);
            }
        });
        // Pull-to-refresh and load-more are off; lists arrive only through the view model
        // observers registered in initData.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        // Contact rows use the selectable binder and String entries render as section headers such
        // as the group and contact titles.
        mAdapter.register(Contact.class, contactSelectViewBinder);
        mAdapter.register(String.class, new ForwardTitleViewBinder());
        // Branches are tried in order: result mode, single local image, shared text, shared files,
        // and finally forwarding chat messages.
        tvRight.setOnClickListener(v -> {
            if (selectedList.size() == 0) {
                ToastUtils.showCenter(R.string.picture_please_select);
                return;
            }
            if (getResult) {
                ArrayList<Contact> result = new ArrayList<>();
                for (int i = 0; i < selectedList.size(); i++) {
                    result.add(selectedList.valueAt(i));
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra(EXTRA_SELECTED, result);
                setResult(RESULT_OK, intent);
                finish();
            } else if (singleType) {
                // The upload result arrives in the uploadPicsResult observer from initData, which
                // sends the image to the chosen recipient.
                showGlobalLoading();
                commonViewModel.uploadPics(new LocalImageMessage(System.currentTimeMillis(), getIntent().getStringExtra(EXTRA_LOCAL_PATH)));
            } else if (!TextUtils.isEmpty(mShareText)) {
                showGlobalLoading();
                // Type 0 is a one-to-one chat sent to getChatId(); anything else goes to the group
                // view model with getId().
                for (int i = 0; i < selectedList.size(); i++) {
                    Contact contact = selectedList.valueAt(i);
                    if (contact.getChatType() == 0) {
                        chatViewModel.sendTextMessage(mShareText, null, 0, 5, contact.getChatId(), System.currentTimeMillis());
                    } else {
                        getGroupChatViewModel().sendTextMessage(null, null, null, mShareText, contact.getId(), System.currentTimeMillis());
                    }
                }
                // Loading is dismissed and the screen finishes right after queuing the sends; the
                // sendTextMessageResult observers would also finish on the first reply.
                dismissGlobalLoading();
                ToastUtils.showCenter(R.string.have_forward);
                finish();
            } else if (!Utils.isEmpty(mShareFiles)) {
                // Each URI is checked twice against the app's own data directory, once raw and
                // once after resolving to a file path, and skipped if it lies inside.
                showGlobalLoading();
                for (Uri uri : mShareFiles) {
                    String data = "filePath = " + uri.getPath() + ":" + uri.getEncodedPath();
                    if (isAppDataFileUri(uri)) {
                        continue;
                    }

                    String filePath = null;
                    try {
                        filePath = FileUtils.getPath(this, uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    data = "filePath = " + filePath;
                    if (filePath == null || isAppDataFileUri(Uri.fromFile(new File(filePath)))) {
                        continue;
                    }
                    File srcFile = new File(filePath);
                    if (srcFile.exists()) {
                        data = "文件存在 = " + filePath;
                        long fileSize = FileUtils.getFileSize(srcFile);
                        // 157286400 bytes is 150 × 1024 × 1024; one oversized file stops the whole
                        // share and closes the screen.
                        if (fileSize > 157286400L) {
                            ToastUtils.showCenter(R.string.toast_file_is_too_large, 150L);// 150m
                            finish();
                            return;
                        }
                        // Two file kinds go through uploadPics as image or video messages and
                        // return through uploadPicsResult; all others are hashed and uploaded as
                        // files.
                        int fileType = Utils.getMsgTypeByFile(srcFile);
                        if (fileType == 10001) {
                            commonViewModel.uploadPics(new LocalImageMessage(System.currentTimeMillis(), srcFile.getAbsolutePath()));
                        } else if (fileType == 10036) {
                            commonViewModel.uploadPics(new LocalVideoMessage(System.currentTimeMillis(), srcFile.getAbsolutePath()));
                        } else {
                            // md5 stays an empty string if the file cannot be read; the upload
                            // still goes ahead with that value.
                            String md5 = "";
                            try (FileInputStream fileInputStream = new FileInputStream(srcFile.getAbsolutePath())) {
                                long start = System.currentTimeMillis();
                                data = "md5 算法" + start;
                                md5 = new String(Hex.encodeHex(DigestUtils.md5(fileInputStream)));
                                data = "md5 算法 耗时" + (System.currentTimeMillis() - start);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The file-result observer is registered before the upload starts, so
                            // the reply is not missed.
                            registerUploadFileResult();
                            commonViewModel.uploadFiles(new LocalFileMessage(System.currentTimeMillis(), srcFile.getName(),
                                    srcFile.getAbsolutePath(), FileUtils.getFileSize(srcFile), md5));
                        }
                    }
                }
            } else {
                // Forward mode: the dialog shows the recipients and messages, and only onConfirm
                // triggers startSend; cancel leaves the screen open.
                ForwardDialog forwardDialog = new ForwardDialog(this);
                forwardDialog.setSelectedList(selectedList);
                forwardDialog.setChatMessageList(chatMessageList);
                forwardDialog.setOnClickListener(new ForwardDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        startSend();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                forwardDialog.show();
            }
        });
        // Starts dimmed because nothing is selected yet.
        tvRight.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
        tvRight.setAlpha(0.5f);
        tvRight.setText(R.string.confirm);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Results are rebuilt from mItems on every edit; an empty query restores mItems
                // and clears the highlight.
                searchResultList.clear();
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    ivClearInput.setVisibility(View.GONE);
                    setHighLightWord(null);
                    mAdapter.setItems(mItems);
                    mAdapter.notifyDataSetChanged();
                    showContent();
                    return;
                }
                ivClearInput.setVisibility(View.VISIBLE);
                String searchKey = etSearch.getText().toString();
                for (Object item : mItems) {
                    if (item instanceof Contact) {
                        Contact contact = (Contact) item;
                        // Case-sensitive substring match on the nickname, or on the remark when
                        // one exists.
                        if (contact.getNickName().contains(searchKey) || (!TextUtils.isEmpty(contact.getRemark()) && contact.getRemark().contains(searchKey))) {
                            // On the contact tab, headers are inserted, which relies on mItems
                            // listing groups before friends. Example: with a group match and then
                            // a friend match, the result is group header, group, contact header,
                            // friend.
                            if (!isRecent) {
                                if (searchResultList.size() == 0) {
                                    if (contact.getChatType() == 1) {
                                        searchResultList.add(ResourceUtils.getString(R.string.group));
                                    } else {
                                        searchResultList.add(ResourceUtils.getString(R.string.tab_contact));
                                    }
                                } else if (contact.getChatType() == 0 && ((Contact) searchResultList.get(searchResultList.size() - 1)).getChatType() == 1) {
                                    searchResultList.add(ResourceUtils.getString(R.string.tab_contact));
                                }
                            }
                            searchResultList.add(contact);
                        }
                    }
                }
                if (searchResultList.size() != 0) {
                    setHighLightWord(searchKey);
                    mAdapter.setItems(searchResultList);
                    showContent();
                    mAdapter.notifyDataSetChanged();
                } else {
                    // With no match the adapter keeps its old items and only the empty-state
                    // layout is shown.
                    mStateLayout.showEmpty(R.drawable.ic_search_no_result, ResourceUtils.getString(R.string.search_no_result), R.id.toolbar, R.id.rl_search);
                }
            }
        });
    }

    /**
     * Handles the file upload reply. A missing URL shows the server message or a generic failure
     * and closes. Otherwise it builds a FileBean, records the path, id and md5 with FilePathUtil,
     * sends the file to every recipient, and closes after this first result.
     */
    private void registerUploadFileResult() {
        commonViewModel.uploadFilesResult().observe(this, fileMessage -> {
            FileBean fileBean;
            if (fileMessage == null || TextUtils.isEmpty(fileMessage.getUrl())) {
                if (fileMessage != null && !TextUtils.isEmpty(fileMessage.getMessage())) {
                    ToastUtils.showCenter(fileMessage.getMessage());
                } else {
                    ToastUtils.showCenter(R.string.forward_fail);
                }
                dismissGlobalLoading();
                finish();
            } else {
                fileBean = new FileBean();
                fileBean.setId(fileMessage.getId());
                fileBean.setFileName(fileMessage.getFileName());
                fileBean.setFileSize(fileMessage.getSize());
                // Suffix is the text after the last dot, lowercased: "Report.PDF" gives "pdf"; a
                // name without a dot gives the whole name, since -1 + 1 is 0.
                fileBean.setFileSuffix(fileBean.getFileName().substring(fileBean.getFileName().lastIndexOf(".") + 1).toLowerCase());
                fileBean.setFileUrl(fileMessage.getUrl());
                fileBean.setFilePath(fileMessage.getPath());
                fileBean.setMd5(fileMessage.getMd5());
                FilePathUtil.save(fileBean.getFilePath(), fileBean.getId(), fileBean.getMd5());
                for (int i = 0; i < selectedList.size(); i++) {
                    Contact contact = selectedList.valueAt(i);
                    int toId;
                    // A non-zero chat id wins; otherwise the contact id is the target, as in the
                    // image and forward paths.
                    if (contact.getChatId() != 0) {
                        toId = contact.getChatId();
                    } else {
                        toId = contact.getId();
                    }
                    if (contact.getChatType() == 1) {
                        getGroupChatViewModel().sendFileMessage(toId, fileBean);
                    } else {
                        chatViewModel.sendFileMessage(toId, fileBean);
                    }
                }
                ToastUtils.showCenter(R.string.have_forward);
                dismissGlobalLoading();
                finish();
            }
        });
    }

    /**
     * True only for file-scheme URIs whose canonical path is the app data directory or lies under
     * it. Canonical paths resolve "..", so a route that escapes and re-enters the directory is
     * still caught. Other schemes return false.
     */
    private boolean isAppDataFileUri(Uri uri) {
        if (uri == null || !"file".equalsIgnoreCase(uri.getScheme()) || uri.getPath() == null) {
            return false;
        }
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String path = new File(uri.getPath()).getCanonicalPath();
            return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as inside the data directory, so callers
            // skip or reject it.
            return true;
        }
    }

    /**
     * A null key clears the highlight; the null check covers calls made before initView created
     * the binder.
     */
    private void setHighLightWord(String key) {
        ContactSelectViewBinder binder = this.contactSelectViewBinder;
        if (binder != null) {
            binder.setHighLightWord(key);
        }
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public void initData() {
        super.initData();
        String action = getIntent().getAction();
        String type = getIntent().getType();
        // A text share fills mShareText; any other MIME type takes the single EXTRA_STREAM URI
        // into mShareFiles.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("text")) {
                mShareText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
            } else {
                Uri uri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
                mShareFiles.add(uri);
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            // A multiple share must carry one to nine URIs, and each must resolve through the
            // content resolver to an image MIME type; otherwise the screen closes with a toast.
            mShareFiles = getIntent().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (Utils.isEmpty(mShareFiles)) {
                ToastUtils.show(getString(R.string.file_not_exist));
                finish();
                return;
            } else if (mShareFiles.size() > 9) {
                ToastUtils.showCenter(R.string.picture_message_max_num, 9);
                finish();
                return;
            }
            for (Uri uri : mShareFiles) {
                String type2 = getContentResolver().getType(uri);
                if (!PictureMimeType.isHasImage(type2)) {
                    ToastUtils.showCenter(R.string.share_multiple_rule);
                    finish();
                    return;
                }
            }
        } else {
            // Not a share intent: treat it as a chat-message forward started through enter().
            chatMessageList = getIntent().getParcelableArrayListExtra(EXTRA_MSG);
            isMergeForward = getIntent().getBooleanExtra(EXTRA_MERGE_FORWARD, false);
            if (isMergeForward) {
                toName = getIntent().getStringExtra(EXTRA_TO_NAME);
            }
        }
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        // CommonViewModel and its observers exist only in the share and single-image modes, the
        // only confirm branches that call it.
        if (singleType || !TextUtils.isEmpty(mShareText) || !Utils.isEmpty(mShareFiles)) {
            commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
            commonViewModel.uploadPicsResult().observe(this, uploadPicsMessage -> {
                if (uploadPicsMessage == null || TextUtils.isEmpty(uploadPicsMessage.getUrl())) {
                    // A failed upload counts as one send per recipient so the total can still be
                    // reached. Example: two files and three recipients give a target of 6; one
                    // failed upload adds 3 and three successful image sends add 3 more, so the
                    // screen closes.
                    sendCount += selectedList.size();
                    // Single-image mode has no share files, so a failed upload ends the screen at
                    // once.
                    if (mShareFiles.size() == 0) {
                        dismissGlobalLoading();
                        ToastUtils.showCenter(R.string.forward_fail);
                        finish();
                    } else if (sendCount >= mShareFiles.size() * selectedList.size()) {
                        dismissGlobalLoading();
                        ToastUtils.showCenter(R.string.have_forward);
                        finish();
                    }
                } else {
                    // A successful upload becomes one image message per selected recipient, each
                    // answered through a sendImageMessageResult observer.
                    for (int i = 0; i < selectedList.size(); i++) {
                        Contact contact = selectedList.valueAt(i);
                        int toId;
                        if (contact.getChatId() != 0) {
                            toId = contact.getChatId();
                        } else {
                            toId = contact.getId();
                        }
                        if (contact.getChatType() == 1) {
                            getGroupChatViewModel().sendImageMessage(toId, uploadPicsMessage);
                        } else {
                            chatViewModel.sendImageMessage(toId, uploadPicsMessage);
                        }
                    }
                }
            });
            chatViewModel.sendImageMessageResult().observe(this, baseResponseBean -> {
                // Single-image mode finishes on the first reply and shows the server message when
                // there is one; share mode only counts toward the total.
                if (singleType) {
                    if (baseResponseBean != null && baseResponseBean.isOk()) {
                        ToastUtils.showCenter(R.string.have_forward);
                        finish();
                    } else if (baseResponseBean != null && !TextUtils.isEmpty(baseResponseBean.getMsg())) {
                        ToastUtils.showCenter(baseResponseBean.getMsg());
                        finish();
                    } else {
                        ToastUtils.showCenter(R.string.forward_fail);
                        finish();
                    }
                } else {
                    sendCount++;
                    if (sendCount >= mShareFiles.size() * selectedList.size()) {
                        dismissGlobalLoading();
                        ToastUtils.showCenter(R.string.have_forward);
                        finish();
                    }
                }
            });
            // Registered only for text shares; the first reply closes the screen.
            if (!TextUtils.isEmpty(mShareText)) {
                chatViewModel.sendTextMessageResult().observe(this, baseResponseBean -> {
                    dismissGlobalLoading();
                    ToastUtils.showCenter(R.string.have_forward);
                    finish();
                });
            }
        }
        // A null result means the forward failed, and the screen stays open so the user can retry.
        chatViewModel.observerTranspondMsgResult().observe(this, pass -> {
            dismissGlobalLoading();
            if (pass != null) {
                ToastUtils.showCenter(R.string.have_forward);
                finish();
            } else {
                ToastUtils.showCenter(R.string.forward_fail);
            }
        });
        // Observers are registered before the first requests go out; initGroupList needs
        // contactViewModel, which requestContactsList creates before any group reply can arrive.
        initRecentList();
        initGroupList();
        requestContactsList();
        chatViewModel.requestChatList();
    }

    @Override
    public void refresh() {
        // Reloads groups; the group observer then chains the friends request.
        groupViewModel.requestMyGroup();
    }

    @Override
    public void loadMore() {
        // Requests the first page of friends; the reply replaces the contact list.
        contactViewModel.requestFriendsList(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks every shared URI: inside the app data directory, unresolvable or missing reports
        // "-1", and larger than 150 × 1024 × 1024 bytes reports "-2". The first failing URI stops
        // the check.
        if (!isCheck && !Utils.isEmpty(mShareFiles)) {
            Observable.just(mShareFiles)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<List<Uri>, ObservableSource<Object>>() {
                        @Override
                        public ObservableSource<Object> apply(List<Uri> uris) throws Exception {
                            return Observable.create(emitter -> {
                                for (Uri uri : uris) {
                                    String data = "filePath = " + uri.getPath() + ":" + uri.getEncodedPath();
                                    if (isAppDataFileUri(uri)) {
                                        emitter.onError(new Throwable("-1"));
                                        return;
                                    }

                                    String filePath = null;
                                    try {
                                        filePath = FileUtils.getPath(MyApp.getContext(), uri);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    data = "filePath = " + filePath;
                                    if (filePath == null) {
                                        emitter.onError(new Throwable("-1"));
                                        return;
                                    }
                                    File srcFile = new File(filePath);
                                    if (srcFile.exists()) {
                                        data = "文件存在 = " + filePath;
                                        long fileSize = FileUtils.getFileSize(srcFile);
                                        if (fileSize > 157286400L) {
                                            emitter.onError(new Throwable("-2"));
                                            return;
                                        }
                                    } else {
                                        emitter.onError(new Throwable("-1"));
                                        return;
                                    }
                                }
                                emitter.onComplete();
                            });
                        }
                    })
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Object o) {

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // "-1" means the file is missing or unusable; any other code is the
                            // size limit. Both close the screen.
                            String errorMsg = e.getMessage();
                            if ("-1".equals(errorMsg)) {
                                ToastUtils.showCenter(R.string.file_not_exist);
                                finish();
                            } else {
                                ToastUtils.showCenter(R.string.toast_file_is_too_large, 150L);
                                finish();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    /**
     * Creates the group view model lazily, so its observers are registered once, on the first
     * group send. They follow the same counting rules as the one-to-one observers in initData.
     */
    private GroupChatViewModel getGroupChatViewModel() {
        if (groupChatViewModel == null) {
            groupChatViewModel = new ViewModelProvider(this).get(GroupChatViewModel.class);
            groupChatViewModel.sendImageMessageResult().observe(this, baseResponseBean -> {
                if (singleType) {
                    if (baseResponseBean != null && baseResponseBean.isOk()) {
                        ToastUtils.showCenter(R.string.have_forward);
                        finish();
                    } else if (baseResponseBean != null && !TextUtils.isEmpty(baseResponseBean.getMsg())) {
                        ToastUtils.showCenter(baseResponseBean.getMsg());
                        finish();
                    } else {
                        ToastUtils.showCenter(R.string.forward_fail);
                        finish();
                    }
                } else {
                    sendCount++;
                    // Group and one-to-one replies share sendCount, so the total covers recipients
                    // of both kinds.
                    if (sendCount >= mShareFiles.size() * selectedList.size()) {
                        dismissGlobalLoading();
                        ToastUtils.showCenter(R.string.have_forward);
                        finish();
                    }
                }
            });
            if (!TextUtils.isEmpty(mShareText)) {
                groupChatViewModel.sendTextMessageResult().observe(this, baseResponseBean -> {
                    dismissGlobalLoading();
                    ToastUtils.showCenter(R.string.have_forward);
                    finish();
                });
            }
        }
        return groupChatViewModel;
    }

    private void initGroupList() {
        // Each group reply clears the staging list and adds a header plus every group as a type 1
        // Contact whose id is also its chat id, then chains the friends request that completes the
        // list.
        groupViewModel.myGroupResult().observe(this, myGroupResponse -> {
            mItems_temps.clear();
            if (myGroupResponse != null && myGroupResponse.isOk() && !Utils.isEmpty(myGroupResponse.getData())) {
                mItems_temps.add(ResourceUtils.getString(R.string.group));
                for (Group group : myGroupResponse.getData()) {
                    mItems_temps.add(new Contact(group.getId(), group.getGroupName(), group.getGroupImg(), 1, group.getId()));
                }
            }
            contactViewModel.requestFriendsList(0);
        });
    }

    private void initRecentList() {
        // Each page of chat windows is appended to mItems; the contact target is whichever of from
        // and to is not the current user.
        chatViewModel.chatListResult().observe(this, chatWindowResponse -> {
            if (chatWindowResponse == null) {
                // A null response shows an error state whose action retries the chat list request.
                mStateLayout.showError(R.drawable.ic_network_error, ResourceUtils.getString(R.string.request_fail), null, v -> chatViewModel.requestChatList());
            } else if (chatWindowResponse.isOk()) {
                if (Utils.isEmpty(chatWindowResponse.getData())) {
                    mStateLayout.showEmpty();
                } else {
                    for (ChatWindow chatWindow : chatWindowResponse.getData()) {
                        mItems.add(new Contact(chatWindow.getChatId(), chatWindow.getDisplayName(), chatWindow.getHeadImg(), chatWindow.getChatType(),
                                chatWindow.getToId() == MyApp.getContext().getMyId() ? chatWindow.getFromId() : chatWindow.getToId()));
                    }
                    ((Contact) mItems.get(mItems.size() - 1)).setLast(true);
                    mAdapter.notifyDataSetChanged();
                    if (chatWindowResponse.getNum() == 0) {
                        mStateLayout.showContent();
                    } else {
                        chatViewModel.requestChatList(chatWindowResponse.getNum());
                    }
                    mRecyclerView.scrollToPosition(0);
                }
            } else {
                ToastUtils.showCenter(TextUtils.isEmpty(chatWindowResponse.getMsg()) ? ResourceUtils.getString(R.string.request_fail) : chatWindowResponse.getMsg());
                mStateLayout.showEmpty();
            }
        });
    }

    private void requestContactsList() {
        // The friends reply appends a contact header and each relation list after the groups,
        // marks the last contact of each list, then replaces mItems with the staging list.
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        contactViewModel.requestFriendsListResult().observe(this, contactFiendsResponse -> {
            // Failure without a message gets a generic toast; failure with a message shows that
            // message. Both show the no-contact state.
            if (contactFiendsResponse == null || (!contactFiendsResponse.isOk() && TextUtils.isEmpty(contactFiendsResponse.getMsg()))) {
                ToastUtils.showCenter(R.string.toast_request_contact_list_fail);
                showNoContact();
            } else if (contactFiendsResponse.isOk()) {
                if (contactFiendsResponse.getData() != null && !Utils.isEmpty(contactFiendsResponse.getData())) {
                    mItems_temps.add(ResourceUtils.getString(R.string.tab_contact));
                    for (ContactFiendsResponse.ListBean listBean : contactFiendsResponse.getData()) {
                        mItems_temps.addAll(listBean.getRelationList());
                        ((Contact) mItems_temps.get(mItems_temps.size() - 1)).setLast(true);
                    }
                    mItems.clear();
                    mItems.addAll(mItems_temps);
                    mAdapter.notifyDataSetChanged();
                    mStateLayout.showContent();
                    mRecyclerView.scrollToPosition(0);
                } else {
                    showNoContact();
                }
            } else {
                showNoContact();
                ToastUtils.showCenter(contactFiendsResponse.getMsg());
            }
        });
    }

    private void showNoContact() {
        // The empty state's action opens FindFriendActivity and closes this screen.
        mStateLayout.showError(R.drawable.ic_no_data, ResourceUtils.getString(R.string.no_contact_to_add), ResourceUtils.getString(R.string.to_add), v -> {
            startActivity(new Intent(ForwardActivity.this, FindFriendActivity.class));
            finish();
        }, R.id.toolbar);
    }

    /**
     * Switching tabs resets the selection and the confirm button. The recent tab clears the rows
     * and reloads chats; the contact tab reloads groups, which chains the friends request.
     */
    private void selectTab() {
        tvRight.setText(R.string.confirm);
        tvRight.setAlpha(0.5f);
        selectedList.clear();
        tvRecent.setSelected(isRecent);
        tvContact.setSelected(!isRecent);
        if (isRecent) {
            if (mItems.size() > 0) {
                mItems.clear();
                mAdapter.notifyDataSetChanged();
            }
            chatViewModel.requestChatList();
        } else {
            groupViewModel.requestMyGroup();
        }
    }

    /**
     * 开始发送
     */
    final void startSend() {
        // Builds one request: toList holds a chatType and toId per recipient, and sendList holds
        // content, type and source name and id per message. Example: two messages to one friend
        // give two sendList entries and one toList entry. The result reaches the
        // observerTranspondMsgResult observer.
        showGlobalLoading(R.string.forwarding);
        JSONArray toList = new JSONArray();
        JSONArray sendList = new JSONArray();
        for (int i = 0; i < selectedList.size(); i++) {
            Contact contact = selectedList.valueAt(i);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("chatType", contact.getChatType());
                // A non-zero chat id is used as the target, else the contact id, as in the other
                // send paths.
                if (contact.getChatId() != 0) {
                    jsonObject.put("toId", contact.getChatId());
                } else {
                    jsonObject.put("toId", contact.getId());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            toList.put(jsonObject);
        }
        for (int i = 0; i < chatMessageList.size(); i++) {
            ChatMessage message = chatMessageList.get(i);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("content", message.getContent());
                jsonObject.put("msgType", message.getMsgType());
                jsonObject.put("msgSource", message.getFromName());
                jsonObject.put("msgSourceId", message.getFromId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendList.put(jsonObject);
        }
        chatViewModel.transpondMsg(sendList, toList);
    }

    /**
     * 点击事件，注意需要使用ButterKnife的@OnClick
     */
    @OnClick({R.id.tv_recent, R.id.tv_contact})
    public void onClick(View v) {
        // Both tabs share selectTab; only isRecent differs, and it must be set first because
        // selectTab reads it.
        switch (v.getId()) {
            case R.id.tv_recent:
                isRecent = true;
                selectTab();
                break;
            case R.id.tv_contact:
                isRecent = false;
                selectTab();
                break;
        }
    }

    @OnClick({R.id.iv_clear_input})
    public void clearInput() {
        // Clearing the text fires afterTextChanged with an empty value, which restores the full
        // list and hides the clear icon.
        etSearch.setText("");
        etSearch.setSelection(0);
    }
}
