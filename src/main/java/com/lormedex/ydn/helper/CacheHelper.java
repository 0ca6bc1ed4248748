/*
 * Wraps Aria's download API for the app. It registers itself as an Aria receiver on construction,
 * starts downloads whose game details travel as a JSON extend field, and offers per-task and
 * whole-queue controls keyed by task id. Task events arrive through the proxy class, which calls
 * the callback methods here. Each callback notifies one optional CacheListener, then logs. The
 * query and control methods are thin calls on Aria.download(this) and keep no state in this class.
 * Call unRegister when done, to drop the registration made in the constructor.
 */
package com.lormedex.ydn.helper;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.CommonUtil;
import com.base.https.Logger;
import com.lormedex.ydn.entity.ClipboardEntity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheHelper {
    public String               TAG     = "CacheHelper";

    private     Context         mContext;

    /**
     * Single, replaceable receiver of task events; null is allowed and means events are only
     * logged.
     */
    private     CacheListener   cacheListener;

    public CacheHelper(Context context) {
        // Registration runs for every instance, before the context is stored, so each CacheHelper
        // stays a registered receiver until unRegister is called.
        Aria.download(this).register();
        mContext = context;
    }

    public void setCacheListener(CacheListener cacheListener) {
        this.cacheListener = cacheListener;
    }

    public List<DownloadEntity> getTaskList() {
       return Aria.download(this).getTaskList();
    }

    //任务预处理
    public void onPre(DownloadTask task) {
        // The listener is notified before logging, and every callback below keeps the same order
        // and the same null check.
        if (cacheListener != null) {
            cacheListener.onPre(task);
        }
        Logger.d(TAG + "  onPre");
    }

    //任务等待中
    public void onWait(DownloadTask task) {
        if (cacheListener != null) {
            cacheListener.onWait(task);
        }
        Logger.d(TAG + "  wait ==> " + task.getDownloadEntity().getFileName());
    }

    //任务恢复
    public void taskResume(DownloadTask task) {
        if (cacheListener != null) {
            cacheListener.taskResume(task);
        }
        Logger.d(TAG + "  resume");
    }

    //任务开始
    public void taskStart(DownloadTask task) {
        if (cacheListener != null) {
            cacheListener.taskStart(task);
        }
        Logger.d(TAG + "  onStart");
    }

    //任务停止
    public void taskStop(DownloadTask task) {
        if (cacheListener != null) {
            cacheListener.taskStop(task);
        }
        Logger.d(TAG + "  stop");
    }

    //任务取消
    public void taskCancel(DownloadTask task) {
        if (cacheListener != null) {
            cacheListener.taskCancel(task);
        }
        Logger.d(TAG + "  cancel");
    }

    //任务失败
    public void taskFail(DownloadTask task, Exception e) {
        if (cacheListener != null) {
            cacheListener.taskFail(task, e);
        }
        Logger.d(TAG + "  fail");
    }

    //任务完成
    public void taskComplete(DownloadTask task) {
        if (cacheListener != null) {
            cacheListener.taskComplete(task);
        }
        Logger.d(TAG + "  path ==> " + task.getDownloadEntity().getFilePath());
        // Hashes the whole downloaded file just for the log, so this callback's cost grows with
        // file size; the file hashed is task.getFilePath(), while the line above logs the entity's
        // path.
        Logger.d(TAG + "  md5Code ==> " + CommonUtil.getFileMD5(new File(task.getFilePath())));
    }

    //任务执行中
    public void running(DownloadTask task) {
        // The listener hears every running event, including those where the task entity is null,
        // because it is called before the check below.
        if (cacheListener != null) {
            cacheListener.running(task);
        }
        Logger.d(TAG + "  running");
        // Returns before any progress getter is called when the task has no entity.
        if (task.getEntity() == null) {
            return;
        }
        long len = task.getFileSize();
        String byteLen = task.getConvertFileSize();
        int p = task.getPercent();       //任务进度百分比
        String speed = task.getConvertSpeed();      //转换单位后的下载速度
        long speed1 = task.getSpeed();  //原始byte长度速度
    }


    //-------------------------------------------------------
    public void resume(long taskId, boolean key) {
        // Loads the existing task by id and resumes it, passing key straight to Aria's resume.
        Aria.download(this)
                .load(taskId)
                .resume(key);
    }

    public List<DownloadEntity> getAllCompleteTask() {
        return Aria.download(this)
                .getAllCompleteTask();
    }

    public List<DownloadEntity> getAllNotCompleteTask() {
        return Aria.download(this)
                .getAllNotCompleteTask();
    }

    public List<AbsEntity> getTotalTaskList() {
        return Aria.download(this)
                .getTotalTaskList();
    }

    /**
     * Returns the JSON string stored by one of the start overloads, holding game_name, apk_url,
     * game_id and the other game fields.
     */
    public String getExtendField(long taskId) {
        return Aria.download(this).load(taskId).getExtendField();
    }

    public void updateExtendField(long taskId, String putExtendField) {
        // setExtendField replaces the whole string and does not merge keys, so callers who want to
        // keep the game fields must pass them back in; save() then stores it.
        Aria.download(this)
                .load(taskId)
                .setExtendField(putExtendField)
                .save();
    }


    //重试
    public void reTry(long taskId) {
        Aria.download(this)
                .load(taskId)
                .reTry();
    }

    public void resetState(long taskId) {
        // Resets the task's state, then save() stores it, the same pattern as updateUrl and
        // updateExtendField.
        Aria.download(this).load(taskId).resetState().save();
    }

    //任务状态
    public int getTaskState(long taskId) {
        return Aria.download(this).load(taskId).getTaskState();
    }

    //修改下载地址
    public void updateUrl(long taskId, String newUrl) {
        Aria.download(this).load(taskId).updateUrl(newUrl).save();
    }

    //获取当前进度
    public int getPercent(long taskId) {
        int lastLength = Aria.download(this).load(taskId).getPercent();
        return lastLength;
    }

    //获取下载任务列表
    public List<DownloadEntity> getDownloadEntity(String value) {
        return Aria.download(this).getDownloadEntity(value);
    }

    //获取第一个下载任务
    public DownloadEntity getFirstDownloadEntity(String value) {
        return Aria.download(this).getFirstDownloadEntity(value);
    }

    //检测任务是否存在
    public boolean taskExists(String value) {
        // Two overloads: this one looks up by the string value, and the long one by task id
        // through load(taskId).
        return Aria.download(this).taskExists(value);
    }

    //根据任务id检测任务是否存在
    public boolean taskExists(long taskId) {
        return Aria.download(this).load(taskId).taskExists();
    }

    public void stopAllTask() {
        Aria.download(this).stopAllTask();
    }

    public List<DownloadEntity> getDRunningTask() {
        return Aria.download(this).getDRunningTask();
    }

    public void resumeAllTask() {
        Aria.download(this).resumeAllTask();
    }

    //重启任务
    public void reStart(long taskId) {
        Aria.download(this).load(taskId).reStart();
    }

    //移除任务
    public void cancel(long taskId, boolean key) {
        Aria.download(this).load(taskId).cancel(key);
    }

    //停止任务
    public void stop(long taskId) {
        Aria.download(this).load(taskId).stop();
    }

    //移除所有任务
    public void removeAllTask(boolean key) {
        Aria.download(this).removeAllTask(key);
    }

    //手动设置任务状态
    public void setTaskState(long taskId, int state) {
        // Like resetState and updateExtendField, save() stores the change. Any exception, such as
        // a null entity for an unknown id, is printed and rethrown so the caller gets a signal.
        try {
            // state is written as given, with no check that it is a known Aria state value.
            DownloadEntity entity = Aria.download(this).load(taskId).getEntity();
            entity.setState(state);
            entity.save();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }

    //设置下载最大任务数
    public void setMaxTaskNum(Context context, int maxTaskNum) {
        // Changes the download config held by Aria.get(context) rather than going through this
        // receiver.
        Aria.get(context).getDownloadConfig().setMaxTaskNum(maxTaskNum);
    }

    //设置全局最大下载限速
    public void setMaxSpeed(Context context, int speed) {
        Aria.get(context).getDownloadConfig().setMaxSpeed(speed);
    }


    /**
     * 设置全局最大下载限速
     */
    public void setMaxSpeed(int speed) {
        // Unlike the Context overload above, this sets the limit through this instance's download
        // receiver.
        Aria.download(this).setMaxSpeed(speed);
    }

    public void unRegister() {
        // Undoes the register call made in the constructor.
        Aria.download(this).unRegister();
    }

    //-------------------------------------------------------

    public long start(Activity activity, String game_name, String package_name, String game_version, String url_addr, String apk_url,String short_introduce,String game_size, long game_id) {
        // Collects the eight game fields into a map that fastjson turns into the task's extend
        // field; game_id stays numeric, so game_id 42 appears as 42, not "42".
        Map<String, Object> campProps = new HashMap<>();
        campProps.put("game_name",game_name);
        campProps.put("package_name",package_name);
        campProps.put("game_version",game_version);
        campProps.put("game_id",game_id);
        campProps.put("url_addr",url_addr);
        campProps.put("apk_url",apk_url);
        campProps.put("short_introduce",short_introduce);
        campProps.put("game_size",game_size);

        // The path is built from game_name by Utils.createCacheFile and set before create(), so
        // the file is written there.
        String cacheFile  = Utils.createCacheFile(game_name);//下载路径
        // create() adds the task for apk_url and returns its id, which the id-based methods above
        // take; the id is also logged.
        long taskID = Aria.download(this)
                .load(apk_url)
                .setFilePath(cacheFile)
                .setExtendField(JSON.toJSONString(campProps))
                .create();
        Logger.d("mTaskId" + taskID);
        return taskID;
    }
    /**
     * Same as the overload above, plus a type entry; for type 2 the extend field gains "type":2,
     * so readers of getExtendField can see it.
     */
    public long start(Activity activity, String game_name, String package_name, String game_version, String url_addr, String apk_url,String short_introduce,String game_size, long game_id,int type) {
        Map<String, Object> campProps = new HashMap<>();
        campProps.put("game_name",game_name);
        campProps.put("package_name",package_name);
        campProps.put("game_version",game_version);
        campProps.put("game_id",game_id);
        campProps.put("url_addr",url_addr);
        campProps.put("apk_url",apk_url);
        campProps.put("short_introduce",short_introduce);
        campProps.put("game_size",game_size);
        campProps.put("type",type);

        String cacheFile  = Utils.createCacheFile(game_name);//下载路径
        long taskID = Aria.download(this)
                .load(apk_url)
                .setFilePath(cacheFile)
                .setExtendField(JSON.toJSONString(campProps))
                .create();
        Logger.d("mTaskId" + taskID);
        return taskID;
    }

    /**
     * Builds the same extend field from a ClipboardEntity and adds isClipboard with the string
     * yes, marking tasks started this way; no type entry is written.
     */
    public long start(ClipboardEntity clipboardEntity) {
        Map<String, Object> campProps = new HashMap<>();
        String game_name = clipboardEntity.getGame_name();
        String apk_url = clipboardEntity.getApk_url();
        campProps.put("game_name",game_name);
        campProps.put("package_name",clipboardEntity.getPackage_name());
        campProps.put("game_version",clipboardEntity.getGame_version());
        campProps.put("game_id",clipboardEntity.getGame_id());
        campProps.put("url_addr",clipboardEntity.getUrl_addr());
        campProps.put("apk_url",apk_url);
        campProps.put("short_introduce",clipboardEntity.getShort_introduce());
        campProps.put("game_size",clipboardEntity.getGame_size());
        campProps.put("isClipboard","yes");

        String cacheFile  = Utils.createCacheFile(game_name);//下载路径
        long taskID = Aria.download(this)
                .load(apk_url)
                .setFilePath(cacheFile)
                .setExtendField(JSON.toJSONString(campProps))
                .create();
        Logger.d("mTaskId" + taskID);
        return taskID;
    }
}
