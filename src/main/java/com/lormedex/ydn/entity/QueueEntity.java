/*
 * Holds queue status: queuedTime and rank, both longs that stay 0 until set.
 */
package com.lormedex.ydn.entity;

import java.io.Serializable;

/**
 * 排队状态 (easyQueue 的 data)
 */
public class QueueEntity implements Serializable {

    private long queuedTime;
    /**
     * A rank of 0 is also the unset value.
     */
    private long rank;

    public long getQueuedTime() {
        return queuedTime;
    }

    public void setQueuedTime(long queuedTime) {
        this.queuedTime = queuedTime;
    }

    public long getRank() {
        return rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }
}
