/*
 * Holds a social target type and a Bundle of string, int and string-list parameters. The static
 * addParams helpers fill any bundle but skip null bundles and empty keys or values.
 */
package com.lormedex.ydn.loginshare.base;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

public class ShareEntity {
    private SocialType type;
    public Bundle params;

    public ShareEntity(SocialType type) {
        this.type = type;
        this.params = new Bundle();

    }

    public static void addParams(Bundle bundle, String key, String value) {
        if (bundle != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            bundle.putString(key, value);
        }
    }

    /**
     * Unlike the other overloads, the int is stored even when it is zero, since only the bundle
     * and key are checked.
     */
    public static void addParams(Bundle bundle, String key, int value) {
        if (bundle != null && !TextUtils.isEmpty(key)) {
            bundle.putInt(key, value);
        }
    }

    public static void addParams(Bundle bundle, String key, ArrayList<String> value) {
        if (bundle != null && !TextUtils.isEmpty(key) && value != null && value.size() != 0) {
            bundle.putStringArrayList(key, value);
        }
    }


    public Bundle getParams() {
        return params;
    }

    public SocialType getType() {
        return type;
    }


    /**
     * Replaces the bundle made in the constructor; passing null makes getParams return null.
     */
    public void setParams(Bundle params) {
        this.params = params;
    }
}
