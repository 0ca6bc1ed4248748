/*
 * Fills a fixed native-ad layout: each getter looks a view up by id in rootView. showNative calls
 * super first, then sets the image and video containers to a 16:9 height from the screen width. It
 * also adds a skip view to the host container and starts a five-second countdown. Tapping skip or
 * reaching the end of the countdown passes the provider type to mOnClose. mTimer is the only state
 * shared between calls.
 */
package com.selrevan.native_.view

import android.os.CountDownTimer
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import lib.res.R
import kotlin.math.roundToInt
import com.base.custom.splashSkip.SplashSkipViewSimple3
import com.base.listener.NativeViewListener
import com.base.utils.ScreenUtil

class NativeViewCsjSimple4(private var mOnClose: ((providerType: String) -> Unit)? = null) :
    BaseNativeViewCsj() {

    /**
     * Like the getters below, returns null when rootView is null or the id is absent.
     */
    override fun getImageContainer(): ViewGroup? {
        return rootView?.findViewById(R.id.ll_ad_container)
    }


    override fun getVideoContainer(): ViewGroup? {
        return rootView?.findViewById(R.id.fl_ad_container)
    }

    override fun getLayoutRes() = R.layout.layout_native_view_csj_simple_4

    override fun getDescTextView(): TextView? {
        return rootView?.findViewById(R.id.tv_desc)
    }

    override fun getTitleTextView(): TextView? {
        return rootView?.findViewById(R.id.tv_title)
    }

    override fun getMainImageView_1(): ImageView? {
        return rootView?.findViewById(R.id.img_poster1)
    }

    override fun getMainImageView_2(): ImageView? {
        return rootView?.findViewById(R.id.img_poster2)
    }

    override fun getMainImageView_3(): ImageView? {
        return rootView?.findViewById(R.id.img_poster3)
    }

    override fun showNative(
        adProviderType: String,
        adObject: Any,
        container: ViewGroup,
        listener: NativeViewListener?
    ) {
        super.showNative(adProviderType, adObject, container, listener)
        // Containers take a 16:9 height based on the screen width
        getImageContainer()?.layoutParams?.apply {
            // Integer arithmetic truncates: a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607.
            height =
                ScreenUtil.getDisplayMetricsWidth(container.context) * 9 / 16
        }
        getVideoContainer()?.layoutParams?.apply {
            height =
                ScreenUtil.getDisplayMetricsWidth(container.context) * 9 / 16
        }
        val customSkipViewSimple = SplashSkipViewSimple3()
        val skipView = customSkipViewSimple.onCreateSkipView(container.context)
        container.addView(skipView, customSkipViewSimple.layoutParams)
        // Cancelling first keeps onFinish from calling mOnClose a second time after a skip.
        skipView.setOnClickListener {
            mTimer?.cancel()
            mOnClose?.invoke(adProviderType)
        }
        // Stops a countdown left from an earlier showNative call.
        mTimer?.cancel()
        // Closes automatically after 5 seconds, updating the skip view every second
        mTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounding shows whole seconds: 4990 ms remaining becomes 4.99, displayed as 5.
                val second = (millisUntilFinished / 1000f).roundToInt()
                customSkipViewSimple.handleTime(second)
            }

            override fun onFinish() {
                mOnClose?.invoke(adProviderType)
            }
        }
        mTimer?.start()
    }

    /**
     * Held as a field so the skip click and later calls can cancel the running countdown.
     */
    private var mTimer: CountDownTimer? = null
}
