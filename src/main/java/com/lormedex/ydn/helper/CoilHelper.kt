/*
 * Wraps Coil image loading for ImageView targets. Each method null-checks its arguments with !!,
 * builds an ImageRequest with FILL scaling and crossfade, and enqueues it, so the view receives
 * the image asynchronously. Most methods use the shared loader from Coil.imageLoader; the GIF
 * methods build their own loader with a GIF decoder. Variants differ in data type, in circle or
 * rounded-corner transformations, and in whether the caller supplies the placeholder, error
 * drawable or decode size. The only state is the singleton instance reached through get().
 */
package com.lormedex.ydn.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.lormedex.ydn.R

/**
 * Private constructor, so callers reach the one instance through CoilHelper.get().
 */
class CoilHelper private constructor() {

    companion object {

        /**
         * Created lazily: the getter assigns a new CoilHelper when the field is null, so a read
         * never yields null.
         */
        private var instance: CoilHelper? = null
            get() {
                if (field == null)
                    field = CoilHelper()

                return field
            }

        // 解决非线程安全问题
        @Synchronized
        fun get(): CoilHelper {
            // Because get() is synchronized, the getter's null check and creation run under one
            // lock, so concurrent first calls share one instance; the !! cannot fail since the
            // getter fills the field first.
            return instance!!
        }

    }


    /**
     * A null view or URL throws NullPointerException before any request is built. The placeholder
     * shows until loading ends, and the error drawable replaces it on failure. The call returns at
     * once because enqueue loads in the background.
     */
    fun loadImage(imageView: ImageView?, url: String?) {
        imageView!!
        url!!
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .scale(Scale.FILL)
            .crossfade(true)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.error)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()
        // The Disposable returned by enqueue is dropped, so the caller gets no handle to cancel
        // this load.
        imageLoader.enqueue(request)
    }


    /**
     * Same request as the String overload, with a Uri as the data.
     */
    fun loadImage(imageView: ImageView?, url: Uri?) {
        imageView!!
        url!!
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .scale(Scale.FILL)
            .crossfade(true)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.error)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()
        imageLoader.enqueue(request)
    }


    /**
     * Sends an existing Drawable through the same pipeline, so it still gets the placeholder,
     * crossfade and FILL scaling.
     */
    fun loadImage(imageView: ImageView?, drawable: Drawable?) {
        imageView!!
        drawable!!
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(drawable)
            .target(imageView)
            .scale(Scale.FILL)
            .crossfade(true)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.error)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()
        imageLoader.enqueue(request)
    }


    //region 设置圆形
    fun loadImageCircle(imageView: ImageView?, url: String?) {
        imageView!!
        url!!
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .crossfade(true)
            .scale(Scale.FILL)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.error)
            .transformations(CircleCropTransformation())
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * Error and placeholder drawables are non-null parameters here, while the view and URL are
     * still checked with !!.
     */
    fun loadImageCircle(imageView: ImageView?, url: String?, error: Drawable, placeholder: Drawable) {
        imageView!!
        url!!
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .crossfade(true)
            .scale(Scale.FILL)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .placeholder(placeholder)
            .error(error)
            .transformations(CircleCropTransformation())
            .build()
        imageLoader.enqueue(request)
    }
    //endregion


    //region 设置圆角
    fun loadImageRounded(imageView: ImageView?, url: String?, topLeft: Float?, topRight: Float?, bottomLeft: Float?, bottomRight: Float?) {
        imageView!!
        url!!
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .crossfade(true)
            .scale(Scale.FILL)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.error)
            .transformations(
                RoundedCornersTransformation(
                    topLeft!!,
                    topRight!!,
                    bottomLeft!!,
                    bottomRight!!
                )
            )
            .build()
        imageLoader.enqueue(request)
    }

    fun loadImageRounded(imageView: ImageView?, url: String?, error: Drawable, placeholder: Drawable, topLeft: Float?, topRight: Float?, bottomLeft: Float?, bottomRight: Float?) {
        imageView!!
        url!!
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .crossfade(true)
            .scale(Scale.FILL)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .placeholder(placeholder)
            .error(error)
            .transformations(
                RoundedCornersTransformation(
                    topLeft!!,
                    topRight!!,
                    bottomLeft!!,
                    bottomRight!!
                )
            )
            .build()
        imageLoader.enqueue(request)
    }
    //endregion


    //region 加载Gif
    fun loadGifImage(context: Context, imageView: ImageView?, gifUrl: String?, radius: Float) {
        // A new loader is built on every call, instead of the shared one, and the GIF decoder is
        // registered on it.
        val imageLoader = ImageLoader.Builder(context)
            .components {
                // On API 28 and above GIFs are decoded through the platform ImageDecoder; older
                // versions use GifDecoder.
                add(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ImageDecoderDecoder.Factory()
                } else {
                    GifDecoder.Factory()
                })
            }
            .memoryCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .build()

        imageView!!
        gifUrl!!
        // Crossfade and memory caching come from the loader settings above, so the request sets
        // only data, target, corners and scale.
        val request = ImageRequest.Builder(imageView.context)
            .data(gifUrl)
            .target(imageView)
            .transformations(RoundedCornersTransformation(radius, radius, radius, radius))
            .scale(Scale.FILL)
            .build()

        imageLoader.enqueue(request)
    }

    fun loadGifImage(context: Context, imageView: ImageView?, gifUrl: Uri?, radius: Float) {
        val imageLoader = ImageLoader.Builder(context)
            .components {
                add(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ImageDecoderDecoder.Factory()
                } else {
                    GifDecoder.Factory()
                })
            }
            .memoryCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .build()

        imageView!!
        gifUrl!!
        val request = ImageRequest.Builder(imageView.context)
            .data(gifUrl)
            .target(imageView)
            .transformations(RoundedCornersTransformation(radius, radius, radius, radius))
            .scale(Scale.FILL)
            .build()

        imageLoader.enqueue(request)
    }

    //endregion

    // region ImageRequest 的简单封装 //
    fun loadImage(imageView: ImageView?, url: String?, error: Drawable, placeholder: Drawable) {
        imageView!!
        url!!
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .crossfade(true)
            .placeholder(placeholder)
            .error(error)
            .scale(Scale.FILL)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * Decodes at a fixed customizeWidth by customizeHeight in pixels instead of the view's size,
     * and a null size throws. Example: 200 and 100 ask for a 200x100 result, which FILL scaling
     * makes the image cover.
     */
    fun loadImage(imageView: ImageView?, url: String?, error: Drawable, placeholder: Drawable, customizeWidth: Int?, customizeHeight: Int?) {
        imageView!!
        url!!
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .crossfade(true)
            .size(
                customizeWidth!!,
                customizeHeight!!
            )
            .memoryCachePolicy(CachePolicy.ENABLED)
            .placeholder(placeholder)
            .error(error)
            .scale(Scale.FILL)
            .build()
        imageLoader.enqueue(request)
    }
    //endregion



}
