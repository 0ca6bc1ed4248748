/*
 * Map body holding task_id and answer, with the same values kept as final fields; later put calls
 * change only the map.
 */
package com.lormedex.ydn.helper;

import java.util.HashMap;

public class CaptchaAnswerMap extends HashMap<String, Object> {
    public final String taskId;
    public final String answer;

    public CaptchaAnswerMap(String taskId, String answer) {
        this.taskId = taskId;
        this.answer = answer;
        put("task_id", taskId);
        put("answer", answer);
    }
}
