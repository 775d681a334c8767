package app.display

import android.content.Context
import android.view.View
import android.widget.ImageView
import java.io.File

/*
 * Kotlin forms of the click, visibility and size helpers in ViewUtilsKt and DisplayUtilsKt, as the
 * Kotlin callers use them.
 */

/** The 500 ms shared-window click of ViewUtilsKt, with the listener as a trailing lambda. */
fun View.setOnFastClickListener(listener: (View) -> Unit) =
    ViewUtilsKt.setOnFastClickListener(View.OnClickListener(listener), this)

fun setOnFastClickListener(listener: View.OnClickListener, view: View) =
    ViewUtilsKt.setOnFastClickListener(listener, view)

fun View.onClick(listener: (View) -> Unit) = setOnFastClickListener(listener)

/** The 2000 ms window of DebouncedClickListener, which passes view to the listener. */
fun setOnDebouncedClick(listener: View.OnClickListener, view: View) =
    view.setOnClickListener(DebouncedClickListener(listener, view))

fun View.setViewVisible(visible: Boolean) = ViewUtilsKt.setViewVisible(this, visible)

@JvmName("setViewVisibleOf")
fun setViewVisible(view: View, visible: Boolean) = ViewUtilsKt.setViewVisible(view, visible)

fun dpToPx(context: Context, value: Int): Int = context.dpToPx(value)

/*
 * Kotlin forms of the image and video loaders in ImageLoaderKt.
 */

/**
 * Loads url (key when url is blank) into the view, cached under the file name of key, or of
 * placeholder (the fallback id) when key has none.
 */
fun ImageView.loadImage(key: String?, url: String?, placeholder: Any? = null) =
    ImageLoaderKt.loadImage(this, key, url, placeholder, 0, 0)

fun loadImage(view: ImageView, id: String?, url: String?, fallbackId: Any?, placeholder: Int, mask: Int) =
    ImageLoaderKt.loadImage(view, id, url, fallbackId, placeholder, mask)

fun ImageView.loadWithPersistence(diskKey: String?, url: String?, placeholder: Int = 0, cornerRadius: Int = 0) =
    ImageLoaderKt.loadWithPersistence(this, diskKey, url, placeholder, cornerRadius)

/** A frame of the video at the address urlProvider gives, cached under diskKey. */
fun ImageView.loadVideoThumbnail(diskKey: String?, cropWidth: Int = 0, cropHeight: Int = 0, urlProvider: () -> String?) =
    ImageLoaderKt.loadVideoThumbnail(this, diskKey, cropWidth, cropHeight, ResultCallback { _, callback -> callback(urlProvider()) }, 0)

fun Context.loadVideo(id: String?, group: String, urlProvider: () -> String?, onLoaded: (File?) -> Unit) =
    ImageLoaderKt.loadVideo(this, id, group, ResultCallback { _, callback -> callback(urlProvider()) }, onLoaded)

/** The cached video file for id, downloaded from the address the callback hands on if missing. */
fun ensureVideoCacheFile(context: Context, id: String?, group: String, callback: ResultCallback, onLoaded: (File?) -> Unit) =
    ImageLoaderKt.loadVideo(context, id, group, callback, onLoaded)

fun ImageView.restartAnimation() = ImageLoaderKt.restartAnimation(this)

@JvmName("restartAnimationOf")
fun restartAnimation(view: ImageView) = ImageLoaderKt.restartAnimation(view)
