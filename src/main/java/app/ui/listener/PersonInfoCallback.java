/*
 * Keeps a PersonInfoActivity in a final field as a ResultListener; no methods are declared here.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.PersonInfoActivity;

import app.ui.dialog.ResultListener;

public class PersonInfoCallback implements ResultListener {
    public final PersonInfoActivity activity;

    public PersonInfoCallback(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }
}
