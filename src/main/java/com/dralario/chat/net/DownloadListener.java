/*
 * Callback that receives a response body when a download starts.
 */
package com.dralario.chat.net;

import okhttp3.ResponseBody;

public interface DownloadListener {
    void onStart(ResponseBody body);
}
