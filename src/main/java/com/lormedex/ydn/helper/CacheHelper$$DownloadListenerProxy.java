/*
 * Receives Aria download-task events and hands each one, unchanged, to the matching method of a
 * CacheHelper, so CacheHelper's callbacks run without it implementing Aria's listener type itself.
 * setListener stores the target, and every other method is a single delegating call.
 */
package com.lormedex.ydn.helper;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * 将 Aria 的下载回调转发给 CacheHelper
 */
public final class CacheHelper$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private CacheHelper obj;

  @Override
  public void setListener(final Object obj) {
    // The cast throws ClassCastException for anything but a CacheHelper, and the callbacks below
    // depend on this having run first, since obj starts out null.
    this.obj = (CacheHelper) obj;
  }

  @Override
  public void onPre(final DownloadTask task) {
    obj.onPre(task);
  }

  @Override
  public void onTaskCancel(final DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override
  public void onTaskComplete(final DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskFail(final DownloadTask task, Exception e) {
    obj.taskFail(task,e);
  }

  @Override
  public void onTaskResume(final DownloadTask task) {
    obj.taskResume(task);
  }

  @Override
  public void onTaskRunning(final DownloadTask task) {
    obj.running(task);
  }

  @Override
  public void onTaskStart(final DownloadTask task) {
    obj.taskStart(task);
  }

  @Override
  public void onTaskStop(final DownloadTask task) {
    obj.taskStop(task);
  }

  @Override
  public void onWait(final DownloadTask task) {
    obj.onWait(task);
  }
}
