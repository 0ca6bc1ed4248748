/*
 * Map body with one phone entry, mirrored in a final field for direct reads.
 */
package com.lormedex.ydn.helper;

import java.util.HashMap;

public class CaptchaPhoneMap extends HashMap<String, Object> {
    public final String phone;

    public CaptchaPhoneMap(String phone) {
        this.phone = phone;
        put("phone", phone);
    }
}
