/*
 * Callbacks for a job's start, its success with a path string, and its failure.
 */
package com.branezo.liveapp.utils.download;

public interface AndroidDownloadManagerListener {

    void onPrepare();

    void onSuccess(String path);

    void onFailed(Throwable throwable);
}
