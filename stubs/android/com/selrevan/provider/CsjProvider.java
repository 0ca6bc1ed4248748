// Stand-in for TogetherAd's CsjProvider (ads, an outside service): CSJ settings are taken and unused, no ad is requested.
package com.selrevan.provider;

public class CsjProvider {

    public static final class Splash {
        public static final Splash INSTANCE = new Splash();

        public void setMaxFetchDelay(int maxFetchDelay) {
        }

        public void setImageAcceptedSize(int width, int height) {
        }
    }

    public static final class Reward {
        public static final Reward INSTANCE = new Reward();

        public void setExpressViewAcceptedSizeWidth(float width) {
        }

        public void setExpressViewAcceptedSizeHeight(float height) {
        }

        /** No reward video ever plays, so no reward is verified. */
        public boolean getRewardVerify() {
            return false;
        }
    }
}
