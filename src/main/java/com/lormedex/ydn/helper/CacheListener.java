/*
 * Callback contract that CacheHelper notifies for each Aria download event; every method receives
 * the DownloadTask, and taskFail also gets the exception.
 */
package com.lormedex.ydn.helper;

import com.arialyy.aria.core.task.DownloadTask;

public interface CacheListener {

    void onPre(DownloadTask task);

    void onWait(DownloadTask task);

    void taskResume(DownloadTask task);

    void taskStart(DownloadTask task);

    void taskStop(DownloadTask task);

    void taskCancel(DownloadTask task);

    void taskFail(DownloadTask task, Exception e);

    void taskComplete(DownloadTask task);

    void running(DownloadTask task);
}
