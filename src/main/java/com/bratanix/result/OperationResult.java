/*
 * Abstract base for the outcome of an operation, carrying its operator, metadata, error code,
 * message, cost and timing. The constructor fixes operator, metadata and elapsed time, and assigns
 * a hashed process id. The error code starts as a failure until a caller sets it, and isSuccess
 * depends only on it. toJson serializes the id, operator type and client type, and adds metadata
 * only for failures.
 */
package com.bratanix.result;

import com.g.bratanix.GyErrorCode;
import com.getui.gtc.base.crypt.CryptTools;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class OperationResult {
    /**
     * Shared by all instances and bumped for each id, so ids made in the same millisecond still
     * hash different inputs.
     */
    private static final AtomicInteger sequence = new AtomicInteger(0);

    public String message;
    public long cost;

    /**
     * Left unchanged, a result never counts as a success.
     */
    public GyErrorCode errorCode  = GyErrorCode.UNKNOWN_ERROR;

    public final OperatorInfo operator;
    public final String metadata;

    public String processId;

    public final long elapsed;

    public OperationResult(OperatorInfo operator, String metadata, long startTime) {
        this.operator = operator;
        this.metadata = null == metadata ? "null" : metadata;

        this.processId = generateId();

        // A non-positive startTime gives zero; otherwise, for example, start 1000 read at 1250
        // gives 250.
        if (startTime > 0) {
            this.elapsed = System.currentTimeMillis() - startTime;
        } else {
            this.elapsed = 0L;
        }
    }

    private static String generateId() {
        try {
            String random = SdkEnvironment.idSeed + System.currentTimeMillis() + sequence.addAndGet(1);
            return CryptTools.digestToHexString("MD5", random.getBytes());
        } catch (Throwable e) {
            GyLog.e(e);
            return "";
        }
    }

    public long getElapsed() {
        return elapsed;
    }

    public void setCost(long cost) {
        this.cost = cost;
    }

    public void setErrorCode(GyErrorCode errCode) {
        this.errorCode = errCode;
    }

    public void setMessage(String msg) {
        this.message = msg;
    }


    public boolean isSuccess() {
        return this.errorCode == GyErrorCode.SUCCESS;
    }

    public String getMessage() {
        return this.message;
    }

    public long getCost() {
        return cost;
    }

    public OperatorInfo getOperator() {
        return this.operator;
    }


    public String getProcessId() {
        return processId;
    }

    public String getMetadata() {
        return metadata;
    }

    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        if (!isSuccess()) {
            // metadata is sent as a JSON object when it parses, otherwise as a plain string
            try {
                result.put("metadata", new JSONObject(metadata));
            } catch (JSONException parseError) {
                try {
                    result.put("metadata", metadata);
                } catch (JSONException putError) {
                    GyLog.e(putError);
                }
            }
        }

        // If a put throws, the rest are skipped and a partial object is returned.
        try {
            result.put("process_id", processId);
            result.put("operatorType", String.valueOf(operator.operatorType));
            result.put("clienttype", "1");
        } catch (Throwable e) {
            GyLog.e(e);
        }

        return result;
    }
}
