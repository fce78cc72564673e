/*
 * Lets the user pick recent chats, groups or friends and sends content to each pick: chat messages
 * to forward as one JSON batch, text or files shared in from another app, or one local media path.
 * initView wires the selection callback, the confirm button and the search filter. initData reads
 * the launching intent, creates the view models and registers the LiveData observers that react to
 * uploads and sends, then asks for the recent chat list. Picks live in selectedList, keyed by
 * contact id. Multi-file sends end when sendCount reaches the number of shared files times the
 * number of picks.
 */
package com.dralario.chat.ui.contact.activity;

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

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.ChatWindow;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.chat.model.LocalFileMessage;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.chat.model.LocalVideoMessage;
import com.dralario.chat.ui.chat.viewModel.ChatViewModel;
import com.dralario.chat.ui.chat.viewModel.GroupChatViewModel;
import com.dralario.chat.ui.contact.adapter.ForwardSelectViewBinder;
import com.dralario.chat.ui.contact.adapter.ForwardTitleViewBinder;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.ContactFiendsResponse;
import com.dralario.chat.ui.contact.model.Group;
import com.dralario.chat.ui.contact.viewModel.ContactViewModel;
import com.dralario.chat.ui.contact.viewModel.GroupViewModel;
import com.dralario.chat.ui.mine.viewModel.CommonViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.FilePathUtil;
import com.dralario.chat.utils.FileUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.dialog.ForwardDialog;
import com.luck.picture.lib.config.PictureMimeType;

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

public class ForwardActivity extends BaseRecyclerViewActivity {

  /**
   * Keys for the launching intent. EXTRA_GET_RESULT makes the confirm button hand back the picks
   * through setResult instead of sending anything, and EXTRA_SELECTED is the key for that returned
   * list.
   */
  public static final String EXTRA_MSG = "extra_msg";
  public static final String EXTRA_MERGE_FORWARD = "extra_isMergeForward";
  public static final String EXTRA_TO_NAME = "extra_to_name";
  public static final String EXTRA_LOCAL_PATH = "extra_local_message";
  public static final String EXTRA_MSG_TYPE = "extra_msg_type";
  public static final String EXTRA_SINGLE_TYPE = "extra_single_type";
  public static final String EXTRA_GET_RESULT = "extra_get_result";
  public static final String EXTRA_SELECTED = "extra_selected";

  /**
   * groupChatViewModel is built on first use by getGroupChatViewModel. commonViewModel is created
   * in initData only in single-media or share mode, and only those confirm branches use it.
   */
  public ChatViewModel chatViewModel;
  public GroupViewModel groupViewModel;
  public GroupChatViewModel groupChatViewModel;
  public CommonViewModel commonViewModel;
  public ContactViewModel contactViewModel;

  public ForwardSelectViewBinder contactSelectViewBinder;

  /**
   * Read from EXTRA_SINGLE_TYPE. When true, checking one contact unchecks all others, and confirm
   * uploads the media at EXTRA_LOCAL_PATH.
   */
  public boolean singleType = false;

  /**
   * Filled from ACTION_SEND or ACTION_SEND_MULTIPLE in initData. For the multiple case the list is
   * replaced with the intent's own list.
   */
  public List<Uri> mShareFiles = new ArrayList<>();
  public String mShareText;

  /**
   * Staging list. The group result fills it, the friends result appends to it, and then it is
   * copied into mItems, so groups come before friends.
   */
  public List<Object> mItems_temps = new ArrayList<>();
  public ArrayList<ChatMessage> chatMessageList;

  @BindView(R.id.et_search)
  public EditText etSearch;
  @BindView(R.id.iv_clear_input)
  public ImageView ivClearInput;
  @BindView(R.id.tv_right)
  public TextView tvRight;
  @BindView(R.id.tv_recent)
  public TextView tvRecent;
  @BindView(R.id.tv_contact)
  public TextView tvContact;

  /**
   * Keyed by Contact.getId(), so two rows with the same id take one slot. Group rows use the group
   * id, recent rows use the chat id.
   */
  public SparseArray<Contact> selectedList = new SparseArray<>();

  /**
   * While this list is non-empty the adapter shows it, so positions from the selection callback
   * index into it instead of mItems.
   */
  public List<Object> searchResultList = new ArrayList<>();
  /**
   * onResume checks the shared files only while this stays false.
   */
  public boolean isCheck = false;
  /**
   * Counts finished image sends plus failed uploads. With 2 shared files and 3 picks, the activity
   * finishes once it reaches 6.
   */
  public int sendCount;

  public boolean getResult;

  /**
   * True while the recent tab is shown. Search adds section headings only when it is false.
   */
  public boolean isRecent = true;
  public boolean isMergeForward;
  public String toName;

  /**
   * Forwards messages with the merge flag set and carries toName along.
   */
  public static void enter(Context context, ArrayList<ChatMessage> messageList, String toName) {
    Intent intent = new Intent(context, ForwardActivity.class);
    intent.putParcelableArrayListExtra(EXTRA_MSG, messageList);
    intent.putExtra(EXTRA_MERGE_FORWARD, true);
    intent.putExtra(EXTRA_TO_NAME, toName);
    context.startActivity(intent);
  }

  public static void enter(Context context, ArrayList<ChatMessage> messageList) {
    Intent intent = new Intent(context, ForwardActivity.class);
    intent.putParcelableArrayListExtra(EXTRA_MSG, messageList);
    context.startActivity(intent);
  }

  /**
   * Sends one local file. The single-type flag limits the pick to one contact.
   */
  public static void sendLocalMedia(Context context, String localMediaPath, int msgType) {
    Intent intent = new Intent(context, ForwardActivity.class);
    intent.putExtra(ForwardActivity.EXTRA_LOCAL_PATH, localMediaPath);
    intent.putExtra(ForwardActivity.EXTRA_MSG_TYPE, msgType);
    intent.putExtra(EXTRA_SINGLE_TYPE, true);
    context.startActivity(intent);
  }

  @Override
  public void loadMore() {
    // The friends result observer appends a contacts section to mItems_temps and then replaces
    // mItems with it.
    contactViewModel.requestFriendsList(0);
  }

  @Override
  public void refresh() {
    // The group result observer starts the friends request, so both sections reload.
    groupViewModel.requestMyGroup();
  }

  @Override
  public RecyclerView.LayoutManager initLayoutManager() {
    return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_forward;
  }

  @Override
  public void initView() {
    super.initView();
    // Read before any listener is set, because the selection and confirm handlers check these
    // flags.
    singleType = getIntent().getBooleanExtra(EXTRA_SINGLE_TYPE, false);
    getResult = getIntent().getBooleanExtra(EXTRA_GET_RESULT, false);
    findViewById(R.id.tv_back).setOnClickListener(v -> onBackPressed());
    tvTitle.setText(ResourceUtils.getString(R.string.send_to));
    tvRecent.setSelected(true);
    contactSelectViewBinder = new ForwardSelectViewBinder();
    // The position comes from the adapter, which shows searchResultList when it is non-empty and
    // mItems otherwise, so each branch indexes the list on screen.
    contactSelectViewBinder.setOnSelectChangeListener((position, isChecked) -> {
      Contact item;
      if (searchResultList.size() != 0) {
        // Radio behaviour. Every checked row is unchecked first, and the "refresh_check_state"
        // payload rebinds only its check mark.
        if (singleType && isChecked) {
          int n = 0;
          for (Object o : searchResultList) {
            if (o instanceof Contact) {
              Contact contact = (Contact) o;
              if (contact.isSelected()) {
                contact.setSelected(false);
                mAdapter.notifyItemChanged(n, "refresh_check_state");
              }
            }
            n++;
          }
        }

        ((Contact) searchResultList.get(position)).setSelected(isChecked);
        item = (Contact) searchResultList.get(position);
      } else {
        if (singleType && isChecked) {
          int n = 0;
          for (Object o : mItems) {
            if (o instanceof Contact) {
              Contact contact = (Contact) o;
              if (contact.isSelected()) {
                contact.setSelected(false);
                mAdapter.notifyItemChanged(n, "refresh_check_state");
              }
            }
            n++;
          }
        }

        ((Contact) mItems.get(position)).setSelected(isChecked);
        item = (Contact) mItems.get(position);
      }
      // In single mode the map is cleared before the put, so it never holds more than one contact.
      if (isChecked) {
        if (singleType) {
          selectedList.clear();
        }
        selectedList.put(item.getId(), item);
      } else {
        selectedList.remove(item.getId());
      }
      // Dimmed to 0.5 while nothing is picked. In multi mode the label shows the count, so 3 picks
      // give confirm_num with 3.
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
    // Lists mix Strings, drawn as section headings, with Contact rows.
    mAdapter.register(Contact.class, contactSelectViewBinder);
    mAdapter.register(String.class, new ForwardTitleViewBinder());

    // Branch order decides the mode: return the picks, then single media, then shared text, then
    // shared files, and otherwise forward chat messages.
    tvRight.setOnClickListener(v -> {
      if (selectedList.size() == 0) {
        ChatToastUtils.showCenter(R.string.picture_please_select);
        return;
      }
      if (getResult) {
        ArrayList<Contact> list = new ArrayList<>();
        for (int i = 0; i < selectedList.size(); i++) {
          list.add(selectedList.valueAt(i));
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(EXTRA_SELECTED, list);
        setResult(RESULT_OK, intent);
        finish();
      } else if (singleType) {
        // The uploadPicsResult observer in initData sends the uploaded media to the pick.
        showLoadingDialog();
        commonViewModel.uploadPics(
            new LocalImageMessage(System.currentTimeMillis(),
                getIntent().getStringExtra(EXTRA_LOCAL_PATH)));
      } else if (!TextUtils.isEmpty(mShareText)) {
        showLoadingDialog();
        for (int i = 0; i < selectedList.size(); i++) {
          Contact contact = selectedList.valueAt(i);

          // Chat type 0 goes through the one-to-one view model with the chat id. Anything else
          // goes to the group view model with the contact id.
          if (contact.getChatType() == 0) {
            chatViewModel.sendTextMessage(mShareText, null, 0, 5,
                contact.getChatId(), System.currentTimeMillis());
          } else {
            getGroupChatViewModel()
                .sendTextMessage(null, null, null, mShareText,
                    contact.getId(), System.currentTimeMillis());
          }

        }
        // The loader is dismissed and the activity finishes right after the sends are queued.
        dismissLoadingDialog();
        ChatToastUtils.showCenter(R.string.have_forward);
        finish();
      } else if (!Utils.isEmpty(mShareFiles)) {
        showLoadingDialog();
        for (Uri uri : mShareFiles) {
          String filePathUri = "filePath = " + uri.getPath() + ":" + uri.getEncodedPath();
          String filePath = null;
          try {
            filePath = FileUtils.getPath(this, uri);
          } catch (Exception e) {
            e.printStackTrace();
          }
          // URIs that cannot be turned into a path are skipped without a message.
          if (filePath == null) {
            continue;
          }
          File file = new File(filePath);
          // Files under this app's private data directory are skipped.
          if (isInAppDataDir(file)) {
            continue;
          }
          if (file.exists()) {
            // A file over 157286400 bytes stops the whole loop and finishes the activity, so
            // earlier files may already be uploading.
            if (FileUtils.getFileSize(file) > 157286400L) {
              ChatToastUtils.showCenter(R.string.toast_file_is_too_large, 150L);
              finish();
              return;
            }
            //根据文件类型判断，视频图片单独处理
            int type = Utils.getMsgTypeByFile(file);
            // Type 10001 goes up as an image and 10036 as a video through uploadPics. Every other
            // type goes through uploadFiles with an MD5.
            if (type == 10001) {
              commonViewModel.uploadPics(
                  new LocalImageMessage(System.currentTimeMillis(),
                      file.getAbsolutePath()));
            } else if (type == 10036) {
              commonViewModel.uploadPics(
                  new LocalVideoMessage(System.currentTimeMillis(),
                      file.getAbsolutePath()));
            } else {
              // Hex MD5 of the file contents. If the read fails it stays empty and the upload
              // still goes ahead.
              String md5 = "";
              try {
                try (FileInputStream input = new FileInputStream(file.getAbsolutePath())) {
                  md5 = new String(Hex.encodeHex(DigestUtils.md5(input)));
                }
              } catch (IOException e) {
                e.printStackTrace();
              }
              // Registers the observer that sends the uploaded file to every pick once the upload
              // returns.
              registerUploadFileResult();
              commonViewModel.uploadFiles(
                  new LocalFileMessage(System.currentTimeMillis(),
                      file.getName(), file.getAbsolutePath(), FileUtils.getFileSize(file),
                      md5));
            }
          }
        }
      } else {
        // Forward mode. The dialog shows the picks and the messages, and confirming calls
        // startSend.
        ForwardDialog dialog = new ForwardDialog(this);
        dialog.setSelectedList(selectedList);
        dialog.setChatMessageList(chatMessageList);
        dialog.setOnClickListener(new ForwardDialog.OnClickListener() {
          @Override
          public void onConfirm() {
            startSend();
          }

          @Override
          public void onCancel() {

          }
        });
        dialog.show();
      }
    });
    // Starting state of the confirm button, dimmed with no count.
    tvRight.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
    tvRight.setAlpha(0.5f);
    tvRight.setText(R.string.confirm);
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Rebuilt from scratch on every edit.
        searchResultList.clear();
        // An empty query brings back the full mItems list and clears the highlight.
        if (s == null || TextUtils.isEmpty(s.toString())) {
          ivClearInput.setVisibility(View.GONE);
          setHighLightWord(null);
          mAdapter.setItems(mItems);
          mAdapter.notifyDataSetChanged();
          showContent();
        } else {
          ivClearInput.setVisibility(View.VISIBLE);
          String filter = etSearch.getText().toString();
          // Keeps Contact rows whose nickname or remark contains the query. The match is
          // case-sensitive, and heading Strings are skipped.
          for (Object obj : mItems) {
            if (obj instanceof Contact) {
              Contact contact = (Contact) obj;
              if (contact.getNickName().contains(filter) || (
                  !TextUtils.isEmpty(contact.getRemark()) && contact.getRemark()
                      .contains(filter))) {
                //不是最近聊天时需要分组显示
                if (!isRecent) {
                  // The first match gets a heading for its chat type. Later, a friend that follows
                  // a group gets a friends heading. Groups G and friend F give ["group", G,
                  // "contact", F]. The last element is always a Contact here, because every
                  // heading is followed by a contact.
                  if (searchResultList.size() == 0) {
                    if (contact.getChatType() == 1) {
                      searchResultList.add(ResourceUtils.getString(R.string.group));
                    } else {
                      searchResultList.add(ResourceUtils.getString(R.string.tab_contact));
                    }
                  } else {
                    if (contact.getChatType() == 0 && ((Contact) searchResultList
                        .get(searchResultList.size() - 1)).getChatType() == 1) {
                      searchResultList.add(ResourceUtils.getString(R.string.tab_contact));
                    }
                  }
                }
                searchResultList.add(contact);
              }
            }
          }

          // With no match, the empty state keeps the toolbar and search bar visible.
          if (searchResultList.size() != 0) {
            setHighLightWord(filter);
            mAdapter.setItems(searchResultList);
            showContent();
            mAdapter.notifyDataSetChanged();
          } else {
            mStateLayout.showEmpty(R.drawable.ic_search_no_result,
                ResourceUtils.getString(R.string.search_no_result),
                new Integer[]{R.id.toolbar, R.id.rl_search});
          }
        }
      }
    });
    // Lists are filled only by the observers, never by pull gestures.
    mRefreshLayout.setEnableRefresh(false);
    mRefreshLayout.setEnableLoadMore(false);
  }

  /**
   * Uploaded file info is turned into a FileBean and sent to each pick. The activity then finishes
   * on success or failure.
   */
  private void registerUploadFileResult() {
    commonViewModel.uploadFilesResult().observe(this, uploadResult -> {
      if (uploadResult != null && !TextUtils.isEmpty(uploadResult.getUrl())) {
        FileBean fileBean = new FileBean();
        fileBean.setId(uploadResult.getId());
        fileBean.setFileName(uploadResult.getFileName());
        fileBean.setFileSize(uploadResult.getSize());
        // Suffix is the lowercased text after the last dot, so "Report.PDF" gives "pdf". A name
        // with no dot gives lastIndexOf -1 plus 1, which is 0, so the whole name is used.
        fileBean.setFileSuffix(
            fileBean.getFileName().
                substring(fileBean.getFileName().lastIndexOf(".") + 1).toLowerCase());
        fileBean.setFileUrl(uploadResult.getUrl());
        fileBean.setFilePath(uploadResult.getPath());
        //保存文件路径
        fileBean.setMd5(uploadResult.getMd5());
        // Stores the local path with the server id and MD5.
        FilePathUtil.save(fileBean.getFilePath(), fileBean.getId(), fileBean.getMd5());
        for (int i = 0; i < selectedList.size(); i++) {
          Contact contact = selectedList.valueAt(i);
          // A chat id of 0 falls back to the contact id. Recent rows have a chat id, while group
          // rows use the group id for both.
          int chatId = contact.getChatId() == 0 ? contact.getId()
              : contact.getChatId();
          if (contact.getChatType() == 1) {
            getGroupChatViewModel().sendFileMessage(chatId, fileBean);
          } else {
            chatViewModel.sendFileMessage(chatId, fileBean);
          }
        }
        ChatToastUtils.showCenter(R.string.have_forward);
        dismissLoadingDialog();
        finish();
      } else {
        // Shows the server's message if present, otherwise a generic failure.
        if (uploadResult != null && !TextUtils.isEmpty(uploadResult.getMessage())) {
          ChatToastUtils.showCenter(uploadResult.getMessage());
        } else {
          ChatToastUtils.showCenter(R.string.forward_fail);
        }
        dismissLoadingDialog();
        finish();
      }
    });
  }

  /**
   * Passing null clears the highlight when the query is emptied.
   */
  private void setHighLightWord(String highLightWord) {
    if (contactSelectViewBinder != null) {
      contactSelectViewBinder.setHighLightWord(highLightWord);
    }
  }

  private boolean isInAppDataDir(File file) {
    try {
      // Canonical paths resolve ".." and symbolic links before the compare.
      String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
      String path = file.getCanonicalPath();
      // The separator suffix stops a sibling directory whose name only starts with the data dir
      // path from matching.
      return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
    } catch (IOException e) {
      // A path that cannot be resolved is treated as inside, so the file is rejected.
      return true;
    }
  }

  @Override
  public void initData() {
    super.initData();
    String action = getIntent().getAction();
    String type = getIntent().getType();
    // Text types fill mShareText. Any other type adds its single EXTRA_STREAM URI.
    if (Intent.ACTION_SEND.equals(action) && type != null) {
      if (type.startsWith("text")) {
        mShareText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
      } else {
        Uri uri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        mShareFiles.add(uri);
      }
    } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
      mShareFiles = getIntent().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
      if (Utils.isEmpty(mShareFiles)) {
        ChatToastUtils.show(getString(R.string.file_not_exist));
        finish();
        return;
      }
      if (mShareFiles.size() > 9) {
        ChatToastUtils.showCenter(R.string.picture_message_max_num, 9);
        finish();
        return;
      }
      for (Uri uri : mShareFiles) {
        String mimeType = getContentResolver().getType(uri);
        boolean isHasImage = PictureMimeType.isHasImage(mimeType);
        if (!isHasImage) {//多文件只支持图片
          ChatToastUtils.showCenter(R.string.share_multiple_rule);
          finish();
          return;
        }
      }
    } else {
      // Not a share intent, so this is a message forward from inside the app.
      chatMessageList = getIntent().getParcelableArrayListExtra(EXTRA_MSG);
      isMergeForward = getIntent().getBooleanExtra(EXTRA_MERGE_FORWARD, false);
      if (isMergeForward) {
        toName = getIntent().getStringExtra(EXTRA_TO_NAME);
      }
    }

    chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
    groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
    // Upload observers are needed only in single-media or share mode.
    if (singleType || !TextUtils.isEmpty(mShareText) || !Utils.isEmpty(mShareFiles)) {
      commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
      // On success the image goes to every pick, and chat type 1 goes through the group view
      // model. On failure the file counts as done for all picks: with 2 files and 3 picks, a
      // failed upload adds 3 and the other file's 3 sends bring the count to 6. With no shared
      // files, as in single mode, a failure ends at once.
      commonViewModel.uploadPicsResult().observe(this, cloudFiles -> {
        if (cloudFiles != null && !TextUtils.isEmpty(cloudFiles.getUrl())) {
          for (int i = 0; i < selectedList.size(); i++) {
            Contact contact = selectedList.valueAt(i);
            int chatId = contact.getChatId() == 0 ? contact.getId()
                : contact.getChatId();
            if (contact.getChatType() == 1) {
              getGroupChatViewModel().sendImageMessage(chatId, cloudFiles);
            } else {
              chatViewModel.sendImageMessage(chatId, cloudFiles);
            }
          }
        } else {
          sendCount += selectedList.size();
          if (mShareFiles.size() == 0) {
            dismissLoadingDialog();
            ChatToastUtils.showCenter(R.string.forward_fail);
            finish();
          } else if (sendCount >= (mShareFiles.size() * selectedList.size())) {
            dismissLoadingDialog();
            ChatToastUtils.showCenter(R.string.have_forward);
            finish();
          }
        }
      });

      // In single mode the first result decides the toast and finishes. Otherwise each result adds
      // one toward the total.
      chatViewModel.sendImageMessageResult().observe(this, sendMessageResult -> {
        if (singleType) {
          if (sendMessageResult != null && sendMessageResult.isOk()) {
            ChatToastUtils.showCenter(R.string.have_forward);
            finish();
          } else {
            if (sendMessageResult != null && !TextUtils
                .isEmpty(sendMessageResult.getMsg())) {
              ChatToastUtils.showCenter(sendMessageResult.getMsg());
              finish();
            } else {
              ChatToastUtils.showCenter(R.string.forward_fail);
              finish();
            }
          }
        } else {
          sendCount++;
          if (sendCount >= (mShareFiles.size() * selectedList.size())) {
            dismissLoadingDialog();
            ChatToastUtils.showCenter(R.string.have_forward);
            finish();
          }
        }
      });
      // Any reply to a text share dismisses the loader and finishes.
      if (!TextUtils.isEmpty(mShareText)) {
        chatViewModel.sendTextMessageResult().observe(this, message -> {
          dismissLoadingDialog();
          ChatToastUtils.showCenter(R.string.have_forward);
          finish();
        });
      }
    }
    // On success the activity finishes. On failure it stays open so the user can try again.
    chatViewModel.observerTranspondMsgResult().observe(this, message -> {
      dismissLoadingDialog();
      if (message != null) {
        ChatToastUtils.showCenter(R.string.have_forward);
        finish();
      } else {
        ChatToastUtils.showCenter(R.string.forward_fail);
      }
    });
    // Observers are registered before the chat list request. Groups and friends load only after
    // the contacts tab is picked.
    initRecentList();
    initGroupList();
    requestContactsList();
    chatViewModel.requestChatList();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each shared URI is checked for a resolvable path, a location outside app data, existence and
    // size. The first bad one finishes the activity.
    if (!isCheck && !Utils.isEmpty(mShareFiles)) {
      //检查分享的文件是否存在、是否过大
      Observable.just(mShareFiles)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .flatMap((Function<List<Uri>, ObservableSource<Object>>) uris -> Observable
              .create(emitter -> {
                for (Uri uri : uris) {
                  String filePathUri = "filePath = " + uri.getPath() + ":" + uri.getEncodedPath();
                  String filePath = null;
                  try {
                    filePath = FileUtils.getPath(MyApplication.getApplication(), uri);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                  if (filePath == null) {
                    // "-1" means missing or not usable, and "-2" means too large. onError maps
                    // them to toasts.
                    emitter.onError(new Throwable("-1"));
                    return;
                  }
                  File file = new File(filePath);
                  if (isInAppDataDir(file)) {
                    emitter.onError(new Throwable("-1"));
                    return;
                  }
                  if (file.exists()) {
                    if (FileUtils.getFileSize(file) > 157286400L) {
                      emitter.onError(new Throwable("-2"));
                      return;
                    }
                  } else {
                    emitter.onError(new Throwable("-1"));
                    return;
                  }
                }
                emitter.onComplete();
              }))
          .subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
              if ("-1".equals(e.getMessage())) {
                ChatToastUtils.showCenter(R.string.file_not_exist);
                finish();
              } else {
                ChatToastUtils.showCenter(R.string.toast_file_is_too_large, 150L);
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
   * Created lazily, so its observers are registered exactly once. The text observer is added only
   * if mShareText is already set at that point.
   */
  private GroupChatViewModel getGroupChatViewModel() {
    if (groupChatViewModel == null) {
      groupChatViewModel = new ViewModelProvider(this).get(GroupChatViewModel.class);
      groupChatViewModel.sendImageMessageResult().observe(this, sendMessageResult -> {
        if (singleType) {
          if (sendMessageResult != null && sendMessageResult.isOk()) {
            ChatToastUtils.showCenter(R.string.have_forward);
            finish();
          } else {
            if (sendMessageResult != null && !TextUtils
                .isEmpty(sendMessageResult.getMsg())) {
              ChatToastUtils.showCenter(sendMessageResult.getMsg());
              finish();
            } else {
              ChatToastUtils.showCenter(R.string.forward_fail);
              finish();
            }
          }
        } else {
          // Counts toward the same files times picks total as the one-to-one observer.
          sendCount++;
          if (sendCount >= (mShareFiles.size() * selectedList.size())) {
            dismissLoadingDialog();
            ChatToastUtils.showCenter(R.string.have_forward);
            finish();
          }
        }
      });
      if (!TextUtils.isEmpty(mShareText)) {
        groupChatViewModel.sendTextMessageResult().observe(this, message -> {
          dismissLoadingDialog();
          ChatToastUtils.showCenter(R.string.have_forward);
          finish();
        });
      }
    }
    return groupChatViewModel;
  }

  private void initGroupList() {
    groupViewModel.myGroupResult().observe(this, result -> {
      // Reset here, so each reload starts the staging list with groups.
      mItems_temps.clear();
      if (result != null && result.isOk() && !Utils.isEmpty(result.getData())) {
        mItems_temps.add(ResourceUtils.getString(R.string.group));
        for (Group group : result.getData()) {
          // Groups become Contact rows with chat type 1 and the group id as both ids.
          Contact contact = new Contact(group.getId(), group.getGroupName(),
              group.getGroupImg(), 1, group.getId());
          mItems_temps.add(contact);
        }
      }
      // Always runs, even when the group request fails, so the friends section still loads after
      // groups.
      contactViewModel.requestFriendsList(0);
    });
  }

  /**
   * 获取最近聊天
   */
  private void initRecentList() {
    // Pages of recent chats are appended to mItems. A non-zero getNum asks for the next page with
    // that value, and 0 ends the paging.
    chatViewModel.chatListResult().observe(this, response -> {
      if (null == response) {
        // A null response shows an error view whose button re-requests the chat list.
        mStateLayout.showError(R.drawable.ic_network_error,
            ResourceUtils.getString(R.string.request_fail),
            null, v -> chatViewModel.requestChatList());
      } else {
        if (response.isOk()) {
          if (!Utils.isEmpty(response.getData())) {
            for (ChatWindow chatWindow : response.getData()) {
              // The last argument is the other party's id: fromId when this user is the recipient,
              // toId otherwise.
              Contact contact = new Contact(chatWindow.getChatId(),
                  chatWindow.getDisplayName(), chatWindow.getHeadImg(),
                  chatWindow.getChatType(),
                  chatWindow.getToId() == MyApplication.getApplication().getMyId() ?
                      chatWindow.getFromId() : chatWindow.getToId());
              mItems.add(contact);
            }
            ((Contact) mItems.get(mItems.size() - 1)).setLast(true);
            mAdapter.notifyDataSetChanged();
            if (response.getNum() == 0) {
              mStateLayout.showContent();
            } else {
              chatViewModel.requestChatList(response.getNum());
            }
            mRecyclerView.scrollToPosition(0);
          } else {
            mStateLayout.showEmpty();
          }
        } else {
          ChatToastUtils.showCenter(TextUtils.isEmpty(response.getMsg()) ?
              ResourceUtils.getString(R.string.request_fail) : response.getMsg());
          mStateLayout.showEmpty();
        }
      }
    });
  }

  private void requestContactsList() {
    // Created here, before any group result can call requestFriendsList on it.
    contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
    contactViewModel.requestFriendsListResult().observe(this, response -> {
      // Java precedence reads this as null, or not OK with no message, and both show the generic
      // failure.
      if (null == response || !response.isOk() && TextUtils.isEmpty(response.getMsg())) {
        ChatToastUtils.showCenter(R.string.toast_request_contact_list_fail);
        showNoContact();
      } else {
        if (response.isOk()) {
          if (response.getData() != null && !Utils.isEmpty(response.getData())) {
            // The friends heading and every relation list are appended after the groups, then
            // copied into mItems.
            mItems_temps.add(ResourceUtils.getString(R.string.tab_contact));
            for (ContactFiendsResponse.ListBean bean : response.getData()) {
              mItems_temps.addAll(bean.getRelationList());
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
          ChatToastUtils.showCenter(response.getMsg());
        }
      }
    });
  }

  private void showNoContact() {
    // The empty view offers a jump to AddContactActivity and closes this screen.
    mStateLayout.showError(R.drawable.ic_no_data,
        ResourceUtils.getString(R.string.no_contact_to_add),
        ResourceUtils.getString(R.string.to_add), v -> {
          startActivity(new Intent(this, AddContactActivity.class));
          finish();
        }, new Integer[]{R.id.toolbar});
  }

  @OnClick(value = {R.id.iv_clear_input})
  public void clearInput() {
    // The empty text triggers afterTextChanged, which restores the full list.
    etSearch.setText("");
    etSearch.setSelection(0);
  }

  @OnClick(value = {R.id.tv_recent, R.id.tv_contact})
  public void onClick(View v) {
    int i = v.getId();
    if (i == R.id.tv_recent) {
      isRecent = true;
      selectTab();
    } else if (i == R.id.tv_contact) {
      isRecent = false;
      selectTab();
    }
  }

  private void selectTab() {
    // Switching tabs drops all picks and resets the confirm button.
    tvRight.setText(R.string.confirm);
    tvRight.setAlpha(0.5f);
    selectedList.clear();
    tvRecent.setSelected(isRecent);
    tvContact.setSelected(!isRecent);
    if (isRecent) {
      // The recent list is cleared first because its observer appends pages.
      if (mItems.size() > 0) {
        mItems.clear();
        mAdapter.notifyDataSetChanged();
      }
      chatViewModel.requestChatList();
    } else {
      // The group result chains the friends request, which replaces mItems.
      groupViewModel.requestMyGroup();
    }
  }

  /**
   * Builds one request that carries every recipient and every message. Its reply arrives at the
   * observerTranspondMsgResult observer.
   */
  final void startSend() {
    showLoadingDialog(R.string.forwarding);
    JSONArray toList = new JSONArray();
    JSONArray msgList = new JSONArray();
    for (int i = 0; i < selectedList.size(); i++) {
      Contact contact = selectedList.valueAt(i);
      JSONObject tempJSON = new JSONObject();
      try {
        tempJSON.put("chatType", contact.getChatType());
        // A contact with chat id 0 and id 42 in chat type 1 gives {"chatType":1,"toId":42}.
        if (contact.getChatId() != 0) {
          tempJSON.put("toId", contact.getChatId());
        } else {
          tempJSON.put("toId", contact.getId());
        }
      } catch (JSONException e) {
        // A JSON error is only printed, and the partly filled entry is still added.
        e.printStackTrace();
      }
      toList.put(tempJSON);
    }
    for (int i = 0; i < chatMessageList.size(); i++) {
      ChatMessage message = chatMessageList.get(i);
      JSONObject tempJSON = new JSONObject();
      try {
        // Each message keeps its content and type and the sender's name and id.
        tempJSON.put("content", message.getContent());
        tempJSON.put("msgType", message.getMsgType());
        tempJSON.put("msgSource", message.getFromName());
        tempJSON.put("msgSourceId", message.getFromId());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      msgList.put(tempJSON);
    }
    chatViewModel.transpondMsg(msgList, toList);
  }
}
