// Stand-in for the Getui one-click login SDK's GyPreloginResult (an outside service that cannot run here; never produced).
package com.g.bratanix;

public class GyPreloginResult {
    public String getOperator() {
        return null;
    }

    public String getPrivacyName() {
        return null;
    }

    public String getPrivacyUrl() {
        return null;
    }

    public boolean isValid() {
        return false;
    }
}
