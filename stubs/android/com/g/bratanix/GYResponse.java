// Stand-in for the Getui one-click login SDK's GYResponse (an outside service that cannot run here).
package com.g.bratanix;

public class GYResponse {
    private final int code;
    private final String msg;

    public GYResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** Only a successful login has one. */
    public String getGyuid() {
        return null;
    }

    @Override
    public String toString() {
        return "GYResponse{code=" + code + ", msg=" + msg + "}";
    }
}
