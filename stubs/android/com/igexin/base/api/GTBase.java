// Stand-in for the Getui base SDK's GTBase (an outside service that cannot run here): the context its push SDK would set.
package com.igexin.base.api;

import android.content.Context;

public class GTBase {
    public static Context context;
}
