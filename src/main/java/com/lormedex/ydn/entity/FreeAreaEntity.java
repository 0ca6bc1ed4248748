/*
 * Groups the free zone payload: a cluster id string plus two lists, task_center holding
 * TaskCenterDTO entries and down_task holding DownTaskDTO entries. Each task center entry can
 * carry a nested ParamsDTO describing where the task leads, which gives three levels of nesting
 * reached through getters. Every class here is a plain mutable holder with unchecked accessors,
 * and each implements Serializable, so the whole tree can be serialized in one go.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 免费专区 (freeZone 的 data)
 */
public class FreeAreaEntity implements Serializable {

    private String clusterId;
    /**
     * Both lists stay null when absent, so check them before iterating or taking their size.
     */
    private List<TaskCenterDTO> task_center;
    private List<DownTaskDTO> down_task;

    public String getClusterId() {
        return clusterId;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }

    public List<TaskCenterDTO> getTask_center() {
        return task_center;
    }

    public void setTask_center(List<TaskCenterDTO> task_center) {
        this.task_center = task_center;
    }

    public List<DownTaskDTO> getDown_task() {
        return down_task;
    }

    public void setDown_task(List<DownTaskDTO> down_task) {
        this.down_task = down_task;
    }

    /**
     * 任务中心的任务
     */
    public static class TaskCenterDTO implements Serializable {

        /**
         * count, give, receive and read_count are all long and default to 0; nothing in this class
         * relates them to each other or checks their ranges.
         */
        private long count;
        private long give;
        private long receive;
        private long read_count;
        private String title;
        private String icon;
        /**
         * type is a long code here, whereas DownTaskDTO keeps type as an int; widening that int to
         * long is automatic, but narrowing back needs a cast.
         */
        private long type;
        /**
         * taskType is a separate String kept alongside the numeric type, and the class does not
         * derive one from the other.
         */
        private String taskType;
        /**
         * Null when the task has no target, so check it before reading gameId, gameType or postId.
         */
        private ParamsDTO params;

        public long getCount() {
            return count;
        }

        public void setCount(long count) {
            this.count = count;
        }

        public long getGive() {
            return give;
        }

        public void setGive(long give) {
            this.give = give;
        }

        public long getReceive() {
            return receive;
        }

        public void setReceive(long receive) {
            this.receive = receive;
        }

        public long getRead_count() {
            return read_count;
        }

        public void setRead_count(long read_count) {
            this.read_count = read_count;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public long getType() {
            return type;
        }

        public void setType(long type) {
            this.type = type;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public ParamsDTO getParams() {
            return params;
        }

        public void setParams(ParamsDTO params) {
            this.params = params;
        }

        /**
         * 任务跳转参数
         */
        public static class ParamsDTO implements Serializable {

            /**
             * gameId and postId are strings, unlike the long game_id used by other entities, so
             * turning one into a long needs parsing, which throws NumberFormatException on
             * non-numeric text.
             */
            private String gameId;
            /**
             * gameType is an int code that defaults to 0 when missing.
             */
            private int gameType;
            private String postId;

            public String getGameId() {
                return gameId;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public int getGameType() {
                return gameType;
            }

            public void setGameType(int gameType) {
                this.gameType = gameType;
            }

            public String getPostId() {
                return postId;
            }

            public void setPostId(String postId) {
                this.postId = postId;
            }
        }
    }

    /**
     * 下载任务
     */
    public static class DownTaskDTO implements Serializable {

        /**
         * package_name and game_version are stored as given, with no format check.
         */
        private String package_name;
        private String game_version;
        /**
         * receive is an int here but a long in TaskCenterDTO.
         */
        private int receive;
        private String title;
        private String icon;
        /**
         * apk_url and game_size are plain strings; the size is not numeric, so it must be parsed
         * before any arithmetic.
         */
        private String apk_url;
        private String game_size;
        private String short_introduce;
        private int type;

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getGame_version() {
            return game_version;
        }

        public void setGame_version(String game_version) {
            this.game_version = game_version;
        }

        public int getReceive() {
            return receive;
        }

        public void setReceive(int receive) {
            this.receive = receive;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getApk_url() {
            return apk_url;
        }

        public void setApk_url(String apk_url) {
            this.apk_url = apk_url;
        }

        public String getGame_size() {
            return game_size;
        }

        public void setGame_size(String game_size) {
            this.game_size = game_size;
        }

        public String getShort_introduce() {
            return short_introduce;
        }

        public void setShort_introduce(String short_introduce) {
            this.short_introduce = short_introduce;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
