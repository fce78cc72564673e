/*
 * Turns calls from the screens into requests on one ChatCommonDataSource and publishes each
 * outcome on a LiveData. Every request method builds a MyDisposableSubscriber whose onSuccess and
 * onFail post the response bean and whose onError calls the base handler and then posts null,
 * subscribes it to the data source call after compose(transToMain()), and registers it with add
 * under a string key. The LiveData fields are shared state created lazily by their getters, so
 * screens observe through the getters. The two upload methods write their outcome into the message
 * object they were given and, except on an upload-file error, post that object.
 */
package com.dralario.chat.ui.mine.viewModel;

import androidx.lifecycle.MutableLiveData;

import android.text.TextUtils;

import com.branezo.liveapp.message.datasource.CommonDataSource;
import com.dralario.chat.MyApplication;
import com.dralario.chat.base.datasource.DataSource;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.base.viewmodel.BaseViewModel;
import com.dralario.chat.base.viewmodel.MyDisposableSubscriber;
import com.dralario.chat.ui.chat.model.LocalFileMessage;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.mine.model.CategoryNoteListResponse;
import com.dralario.chat.ui.mine.model.Note;
import com.dralario.chat.ui.mine.model.NoteCategories;
import com.dralario.chat.ui.mine.model.NoteCategoriesResponse;
import com.dralario.chat.ui.mine.model.NoteColor;
import com.dralario.chat.ui.mine.model.NoticeSettings;

import java.util.Map;

import org.json.JSONArray;

/**
 * Requests shared by the chat screens: picture and file uploads, pin to top, notice and privacy
 * settings, and the notebook (categories, colours, notes). Each request has a result LiveData;
 * the result is the server answer, or null when the request failed. The requests go through the
 * app's common data source (its twin), signed with the chat user's token.
 */
public class CommonViewModel extends BaseViewModel {
    /**
     * The upload subscriber is added under this prefix plus the file name, and cancelUploadFile
     * rebuilds the same string; for a file named report.pdf both use upload_file_report.pdf.
     */
    private static final String UPLOAD_FILE_KEY = "upload_file_";

    /**
     * Created once per ViewModel; every request method goes through it, so their headers come from
     * ChatCommonDataSource.getHeaders. Being public and final, it can be read from outside but not
     * replaced.
     */
    public final CommonDataSource dataSource = new ChatCommonDataSource();

    /**
     * Public but null until topResult() runs for the first time; reading the field directly before
     * that gives null, so observers use the getter.
     */
    public MutableLiveData<BaseResponseBean<String>> topResult;

    /**
     * Creates the LiveData on first use and returns the same instance afterwards. The callbacks
     * also go through this getter, so a result arriving before any screen has asked still has a
     * LiveData to land in; every other result getter follows the same pattern.
     */
    public MutableLiveData<BaseResponseBean<String>> topResult() {
        if (topResult == null) topResult = new MutableLiveData<>();
        return topResult;
    }

    /**
     * Sends chatId, chatType and isTop to the data source unchanged. onSuccess and onFail post the
     * bean alike, so an observer has to inspect the bean to tell them apart; a null value means
     * onError ran.
     */
    public void top(int chatId, int chatType, int isTop) {
        MyDisposableSubscriber<String> subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                // setValue, not postValue, is used here and in every callback below, so these
                // callbacks must be delivered on the main thread.
                topResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                topResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                // The base onError runs before null is posted, so anything it does happens first;
                // the same order holds in every request below.
                super.onError(t);
                topResult().setValue(null);
            }
        };
        dataSource.top(chatId, chatType, isTop).compose(transToMain()).subscribe(subscriber);
        // Every call registers under the same fixed key top; only the two upload methods build
        // keys that differ per message or file.
        add("top", subscriber);
    }

    public MutableLiveData<BaseResponseBean<NoticeSettings>> noticeSettingsResult;

    public MutableLiveData<BaseResponseBean<NoticeSettings>> noticeSettingsResult() {
        if (noticeSettingsResult == null) noticeSettingsResult = new MutableLiveData<>();
        return noticeSettingsResult;
    }

    /**
     * Takes no arguments; the bean's data is a NoticeSettings holding the two int switches.
     */
    public void requestNoticeSettings() {
        MyDisposableSubscriber<NoticeSettings> subscriber = new MyDisposableSubscriber<NoticeSettings>() {
            @Override
            public void onSuccess(BaseResponseBean<NoticeSettings> bean) {
                noticeSettingsResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<NoticeSettings> bean) {
                noticeSettingsResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                noticeSettingsResult().setValue(null);
            }
        };
        dataSource.requestNoticeSettings().compose(transToMain()).subscribe(subscriber);
        add("requestNoticeSettings", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Object>> updateNoticeSettingsResult;

    public MutableLiveData<BaseResponseBean<Object>> updateNoticeSettingsResult() {
        if (updateNoticeSettingsResult == null) updateNoticeSettingsResult = new MutableLiveData<>();
        return updateNoticeSettingsResult;
    }

    /**
     * The payload type is Object, so observers of updateNoticeSettingsResult can rely only on the
     * bean itself, not on a typed data field. The no-argument updateNoticeSettings() below returns
     * this same LiveData.
     */
    public void updateNoticeSettings(int msgNotice, int msgDetailNotice) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                updateNoticeSettingsResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                updateNoticeSettingsResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                updateNoticeSettingsResult().setValue(null);
            }
        };
        dataSource.updateNoticeSettings(msgNotice, msgDetailNotice).compose(transToMain()).subscribe(subscriber);
        add("updateNoticeSettings", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Boolean>> updateUserSettingsResult;

    public MutableLiveData<BaseResponseBean<Boolean>> updateUserSettingsResult() {
        if (updateUserSettingsResult == null) updateUserSettingsResult = new MutableLiveData<>();
        return updateUserSettingsResult;
    }

    /**
     * The four ints are forwarded in this order; the bean's data is a Boolean.
     */
    public void updateUserSettings(int addFriendSetting, int inputSetting, int onlineSetting, int readSetting) {
        MyDisposableSubscriber<Boolean> subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> bean) {
                updateUserSettingsResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> bean) {
                updateUserSettingsResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                updateUserSettingsResult().setValue(null);
            }
        };
        dataSource.updateUserSettings(addFriendSetting, inputSetting, onlineSetting, readSetting).compose(transToMain()).subscribe(subscriber);
        add("updateUserSettings", subscriber);
    }

    /**
     * Posts to updateUserSettingsResult, the same LiveData as updateUserSettings, so an observer
     * cannot tell from the value alone which of the two requests produced it; only the key passed
     * to add differs.
     */
    public void updateAddMeMethod(int qmtSetting, int qrcodeSetting) {
        MyDisposableSubscriber<Boolean> subscriber = new MyDisposableSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseResponseBean<Boolean> bean) {
                updateUserSettingsResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Boolean> bean) {
                updateUserSettingsResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                updateUserSettingsResult().setValue(null);
            }
        };
        dataSource.updateAddMeMethod(qmtSetting, qrcodeSetting).compose(transToMain()).subscribe(subscriber);
        add("updateAddMeMethod", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Integer>> offlineTimeDestroySettingResult;

    public MutableLiveData<BaseResponseBean<Integer>> offlineTimeDestroySettingResult() {
        if (offlineTimeDestroySettingResult == null) offlineTimeDestroySettingResult = new MutableLiveData<>();
        return offlineTimeDestroySettingResult;
    }

    /**
     * month is a boxed Integer and is forwarded as is, null included; the bean's data is an
     * Integer.
     */
    public void offlineTimeDestroySetting(Integer month) {
        MyDisposableSubscriber<Integer> subscriber = new MyDisposableSubscriber<Integer>() {
            @Override
            public void onSuccess(BaseResponseBean<Integer> bean) {
                offlineTimeDestroySettingResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Integer> bean) {
                offlineTimeDestroySettingResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                offlineTimeDestroySettingResult().setValue(null);
            }
        };
        dataSource.offlineTimeDestroySetting(month).compose(transToMain()).subscribe(subscriber);
        add("offlineTimeDestroySetting", subscriber);
    }

    public MutableLiveData<BaseResponseBean<NoteColor[]>> noteColorArraysResult;

    public MutableLiveData<BaseResponseBean<NoteColor[]>> noteColorArraysResult() {
        if (noteColorArraysResult == null) noteColorArraysResult = new MutableLiveData<>();
        return noteColorArraysResult;
    }

    /**
     * The result carries an array of NoteColor, each an id paired with a colour string.
     */
    public void requestNoteColor() {
        MyDisposableSubscriber<NoteColor[]> subscriber = new MyDisposableSubscriber<NoteColor[]>() {
            @Override
            public void onSuccess(BaseResponseBean<NoteColor[]> bean) {
                noteColorArraysResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<NoteColor[]> bean) {
                noteColorArraysResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                noteColorArraysResult().setValue(null);
            }
        };
        dataSource.requestNoteColor().compose(transToMain()).subscribe(subscriber);
        add("requestNoteColor", subscriber);
    }

    public MutableLiveData<BaseResponseBean<NoteCategoriesResponse>> noteCateListResult;

    public MutableLiveData<BaseResponseBean<NoteCategoriesResponse>> noteCateListResult() {
        if (noteCateListResult == null) noteCateListResult = new MutableLiveData<>();
        return noteCateListResult;
    }

    /**
     * Uses the data source's category list call with a null keyword; searchNoteCateList uses the
     * same call with a keyword but posts to searchCateListResult, so list pages and search pages
     * arrive on different LiveData and do not overwrite each other.
     */
    public void requestNoteCateListPage(int page) {
        MyDisposableSubscriber<NoteCategoriesResponse> subscriber = new MyDisposableSubscriber<NoteCategoriesResponse>() {
            @Override
            public void onSuccess(BaseResponseBean<NoteCategoriesResponse> bean) {
                noteCateListResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<NoteCategoriesResponse> bean) {
                noteCateListResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                noteCateListResult().setValue(null);
            }
        };
        dataSource.requestNoteCateList(page, null).compose(transToMain()).subscribe(subscriber);
        add("requestNoteCateListPage", subscriber);
    }

    public MutableLiveData<BaseResponseBean<NoteCategoriesResponse>> searchCateListResult;

    public MutableLiveData<BaseResponseBean<NoteCategoriesResponse>> searchCateListResult() {
        if (searchCateListResult == null) searchCateListResult = new MutableLiveData<>();
        return searchCateListResult;
    }

    /**
     * keyword is passed through as given; calling this directly with an empty string still sends
     * it, unlike requestNoteCateList, which routes empty keywords to the plain list.
     */
    public void searchNoteCateList(int page, String keyword) {
        MyDisposableSubscriber<NoteCategoriesResponse> subscriber = new MyDisposableSubscriber<NoteCategoriesResponse>() {
            @Override
            public void onSuccess(BaseResponseBean<NoteCategoriesResponse> bean) {
                searchCateListResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<NoteCategoriesResponse> bean) {
                searchCateListResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                searchCateListResult().setValue(null);
            }
        };
        dataSource.requestNoteCateList(page, keyword).compose(transToMain()).subscribe(subscriber);
        add("searchNoteCateList", subscriber);
    }

    public MutableLiveData<BaseResponseBean<NoteCategories>> addNoteCateResult;

    public MutableLiveData<BaseResponseBean<NoteCategories>> addNoteCateResult() {
        if (addNoteCateResult == null) addNoteCateResult = new MutableLiveData<>();
        return addNoteCateResult;
    }

    /**
     * Sends the category text with the chosen NoteColor object; the posted bean carries a
     * NoteCategories.
     */
    public void addNoteCate(String categoryStr, NoteColor color) {
        MyDisposableSubscriber<NoteCategories> subscriber = new MyDisposableSubscriber<NoteCategories>() {
            @Override
            public void onSuccess(BaseResponseBean<NoteCategories> bean) {
                addNoteCateResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<NoteCategories> bean) {
                addNoteCateResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                addNoteCateResult().setValue(null);
            }
        };
        dataSource.addNoteCate(categoryStr, color).compose(transToMain()).subscribe(subscriber);
        add("addNoteCate", subscriber);
    }

    public MutableLiveData<BaseResponseBean<NoteCategories>> editCateResult;

    public MutableLiveData<BaseResponseBean<NoteCategories>> editCateResult() {
        if (editCateResult == null) editCateResult = new MutableLiveData<>();
        return editCateResult;
    }

    /**
     * The whole NoteCategories object is handed to the data source, and the bean carries a
     * NoteCategories back.
     */
    public void editCate(NoteCategories noteCategories) {
        MyDisposableSubscriber<NoteCategories> subscriber = new MyDisposableSubscriber<NoteCategories>() {
            @Override
            public void onSuccess(BaseResponseBean<NoteCategories> bean) {
                editCateResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<NoteCategories> bean) {
                editCateResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                editCateResult().setValue(null);
            }
        };
        dataSource.editCate(noteCategories).compose(transToMain()).subscribe(subscriber);
        add("editCate", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Object>> deleteNoteCateResult;

    public MutableLiveData<BaseResponseBean<Object>> deleteNoteCateResult() {
        if (deleteNoteCateResult == null) deleteNoteCateResult = new MutableLiveData<>();
        return deleteNoteCateResult;
    }

    /**
     * ids is forwarded as the given JSONArray; the payload type is Object, as for
     * deleteNoteContent.
     */
    public void deleteNoteCate(JSONArray ids) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                deleteNoteCateResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                deleteNoteCateResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                deleteNoteCateResult().setValue(null);
            }
        };
        dataSource.deleteNoteCate(ids).compose(transToMain()).subscribe(subscriber);
        add("deleteNoteCate", subscriber);
    }

    public MutableLiveData<BaseResponseBean<CategoryNoteListResponse>> cateNoteListResult;

    public MutableLiveData<BaseResponseBean<CategoryNoteListResponse>> cateNoteListResult() {
        if (cateNoteListResult == null) cateNoteListResult = new MutableLiveData<>();
        return cateNoteListResult;
    }

    /**
     * Notes of one category with a null keyword; searchCateNoteList uses the same data source call
     * with a keyword and posts to cateNoteListSearchResult instead.
     */
    public void requestCateNoteListPage(int page, int categoryId) {
        MyDisposableSubscriber<CategoryNoteListResponse> subscriber = new MyDisposableSubscriber<CategoryNoteListResponse>() {
            @Override
            public void onSuccess(BaseResponseBean<CategoryNoteListResponse> bean) {
                cateNoteListResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<CategoryNoteListResponse> bean) {
                cateNoteListResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                cateNoteListResult().setValue(null);
            }
        };
        dataSource.requestCateNoteList(page, categoryId, null).compose(transToMain()).subscribe(subscriber);
        add("requestCateNoteListPage", subscriber);
    }

    public MutableLiveData<BaseResponseBean<CategoryNoteListResponse>> cateNoteListSearchResult;

    public MutableLiveData<BaseResponseBean<CategoryNoteListResponse>> cateNoteListSearchResult() {
        if (cateNoteListSearchResult == null) cateNoteListSearchResult = new MutableLiveData<>();
        return cateNoteListSearchResult;
    }

    /**
     * Forwards keyword as given, even an empty one, which requestCateNoteList would have sent to
     * the plain list.
     */
    public void searchCateNoteList(int page, int categoryId, String keyword) {
        MyDisposableSubscriber<CategoryNoteListResponse> subscriber = new MyDisposableSubscriber<CategoryNoteListResponse>() {
            @Override
            public void onSuccess(BaseResponseBean<CategoryNoteListResponse> bean) {
                cateNoteListSearchResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<CategoryNoteListResponse> bean) {
                cateNoteListSearchResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                cateNoteListSearchResult().setValue(null);
            }
        };
        dataSource.requestCateNoteList(page, categoryId, keyword).compose(transToMain()).subscribe(subscriber);
        add("searchCateNoteList", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Note>> addNoteResult;

    public MutableLiveData<BaseResponseBean<Note>> addNoteResult() {
        if (addNoteResult == null) addNoteResult = new MutableLiveData<>();
        return addNoteResult;
    }

    /**
     * Passes the whole NoteCategories along with title and content; the bean carries a Note.
     */
    public void addNote(NoteCategories noteCategories, String title, String content) {
        MyDisposableSubscriber<Note> subscriber = new MyDisposableSubscriber<Note>() {
            @Override
            public void onSuccess(BaseResponseBean<Note> bean) {
                addNoteResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Note> bean) {
                addNoteResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                addNoteResult().setValue(null);
            }
        };
        dataSource.addNote(noteCategories, title, content).compose(transToMain()).subscribe(subscriber);
        add("addNote", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Note>> editNoteResult;

    public MutableLiveData<BaseResponseBean<Note>> editNoteResult() {
        if (editNoteResult == null) editNoteResult = new MutableLiveData<>();
        return editNoteResult;
    }

    /**
     * Sends the whole Note; the bean carries a Note back.
     */
    public void editNote(Note note) {
        MyDisposableSubscriber<Note> subscriber = new MyDisposableSubscriber<Note>() {
            @Override
            public void onSuccess(BaseResponseBean<Note> bean) {
                editNoteResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Note> bean) {
                editNoteResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                editNoteResult().setValue(null);
            }
        };
        dataSource.editNote(note).compose(transToMain()).subscribe(subscriber);
        add("editNote", subscriber);
    }

    public MutableLiveData<BaseResponseBean<Object>> deleteNoteContentResult;

    public MutableLiveData<BaseResponseBean<Object>> deleteNoteContentResult() {
        if (deleteNoteContentResult == null) deleteNoteContentResult = new MutableLiveData<>();
        return deleteNoteContentResult;
    }

    /**
     * Same shape as deleteNoteCate, with its own key and LiveData.
     */
    public void deleteNoteContent(JSONArray ids) {
        MyDisposableSubscriber<Object> subscriber = new MyDisposableSubscriber<Object>() {
            @Override
            public void onSuccess(BaseResponseBean<Object> bean) {
                deleteNoteContentResult().setValue(bean);
            }

            @Override
            public void onFail(BaseResponseBean<Object> bean) {
                deleteNoteContentResult().setValue(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                deleteNoteContentResult().setValue(null);
            }
        };
        dataSource.deleteNoteContent(ids).compose(transToMain()).subscribe(subscriber);
        add("deleteNoteContent", subscriber);
    }

    /**
     * Shares only its name with the request method above: it takes no arguments, sends nothing,
     * and returns the same LiveData as updateNoticeSettingsResult(), creating it if needed.
     */
    public MutableLiveData<BaseResponseBean<Object>> updateNoticeSettings() {
        return updateNoticeSettingsResult();
    }

    /**
     * Note categories: without a keyword the list (noteCateListResult), with one the search
     * (searchCateListResult).
     */
    public void requestNoteCateList(int page, String keyword) {
        // TextUtils.isEmpty treats null and an empty string alike, so both go to the plain list,
        // which sends a null keyword; keyword "" with page 2 calls requestNoteCateListPage(2).
        if (TextUtils.isEmpty(keyword)) requestNoteCateListPage(page);
        else searchNoteCateList(page, keyword);
    }

    /**
     * Notes of a category: without a keyword the list (cateNoteListResult), with one the search
     * (cateNoteListSearchResult).
     */
    public void requestCateNoteList(int page, int categoryId, String keyword) {
        // Same rule as above: keyword null or "" with page 1 and categoryId 5 calls
        // requestCateNoteListPage(1, 5), posting to cateNoteListResult.
        if (TextUtils.isEmpty(keyword)) requestCateNoteListPage(page, categoryId);
        else searchCateNoteList(page, categoryId, keyword);
    }

    /**
     * Carries the LocalImageMessage itself rather than a response bean, so the bean's status is
     * not passed on.
     */
    public MutableLiveData<LocalImageMessage> uploadPicsResult;

    public MutableLiveData<LocalImageMessage> uploadPicsResult() {
        if (uploadPicsResult == null) uploadPicsResult = new MutableLiveData<>();
        return uploadPicsResult;
    }

    /**
     * Uploads a picture or video; the result is the same message with its url (an empty url
     * means the upload failed).
     */
    public void uploadPics(LocalImageMessage message) {
        // The callbacks change the caller's message object in place and post that same reference,
        // so the url set here is also seen by any other holder of the message.
        MyDisposableSubscriber<String> subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                // On success the url is whatever the bean's data holds.
                message.setUrl(bean.getData());
                uploadPicsResult().setValue(message);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                // Both failure paths clear the url to null before posting the message.
                message.setUrl(null);
                uploadPicsResult().setValue(message);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                message.setUrl(null);
                uploadPicsResult().setValue(message);
            }
        };
        dataSource.uploadPics(message).compose(transToMain()).subscribe(subscriber);
        // The key combines message id and path, so uploads differing in either get different keys;
        // a message with id 42 and path /a.jpg is added as uploadPics_42_/a.jpg.
        add("uploadPics_" + message.getMessageId() + "_" + message.getPath(), subscriber);
    }

    public MutableLiveData<LocalFileMessage> uploadFilesResult;

    public MutableLiveData<LocalFileMessage> uploadFilesResult() {
        if (uploadFilesResult == null) uploadFilesResult = new MutableLiveData<>();
        return uploadFilesResult;
    }

    /**
     * Uploads a file; the result is the same message with its url and ok flag (and the server's
     * message when it failed), or null when the request failed.
     */
    public void uploadFiles(LocalFileMessage message) {
        // On success the url is set and ok becomes true; on fail ok becomes false and the bean's
        // message is copied, while the url keeps its previous value.
        MyDisposableSubscriber<String> subscriber = new MyDisposableSubscriber<String>() {
            @Override
            public void onSuccess(BaseResponseBean<String> bean) {
                message.setUrl(bean.getData());
                message.setOk(true);
                uploadFilesResult().setValue(message);
            }

            @Override
            public void onFail(BaseResponseBean<String> bean) {
                message.setOk(false);
                // Guards a null bean, in which case the message is cleared to null.
                message.setMessage(bean == null ? null : bean.getMsg());
                uploadFilesResult().setValue(message);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Posts null rather than the message, so on this path an observer receives no file
                // name or message to match the upload with.
                uploadFilesResult().setValue(null);
            }
        };
        dataSource.uploadFiles(message).compose(transToMain()).subscribe(subscriber);
        // Keyed by file name alone, so two uploads with the same file name share the key
        // upload_file_ plus that name.
        add(UPLOAD_FILE_KEY + message.getFileName(), subscriber);
    }

    /**
     * Stops the upload of the named file (no result is posted).
     */
    public void cancelUploadFile(String fileName) {
        // Rebuilds the key from the prefix and fileName and passes it to remove; fileName must
        // equal the getFileName() of the message given to uploadFiles, or the key will not match.
        remove(UPLOAD_FILE_KEY + fileName);
    }

    /**
     * The app's common data source, signed with the chat user's token.
     */
    public static class ChatCommonDataSource extends CommonDataSource {
        /**
         * Reads the token from the application object on every call instead of holding it in a
         * field, and builds the headers with DataSource.headers.
         */
        @Override
        public Map<String, Object> getHeaders() {
            return DataSource.headers(MyApplication.getApplication().getToken());
        }

        @Override
        public Map<String, Object> getHeaders(String token) {
            // Builds headers from the token passed in, without consulting the application's token.
            return DataSource.headers(token);
        }
    }

}
