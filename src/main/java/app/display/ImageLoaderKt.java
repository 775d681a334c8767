/*
 * Loads images, animated images and video thumbnails into ImageViews, checking MediaCache's
 * in-memory map and disk files before handing off to a download step. Entry points loadImage and
 * loadVideoThumbnail derive a cache key and group, then loadWithPersistence or loadVideo run the
 * lookups, and the image paths end in displayFile. displayFile acts only when
 * MediaCache.isRequestActive accepts the view and the request key that these loaders store in
 * activeViewRequests. It reads the file's header bytes with probeImageFormat to choose between
 * Glide's static path and an animated target. startAnimation and checkAnimationLater keep animated
 * drawables looping, and shimmer wrappers around the view are shown and hidden by reflection.
 */
package app.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ImageLoaderKt {

   // True when the bytes of text occur anywhere in data, using a plain scan that tries every start
   // from 0 to data.length - text.length inclusive. Empty text, or data shorter than text, gives
   // false. Each char is cut to its low byte. Example: 10 bytes of data and "ANIM" try starts 0
   // through 6.
   public static final boolean containsAscii(byte[] data, String text) {
      if (text.length() != 0 && data.length >= text.length()) {
         ArrayList<Byte> list = new ArrayList<>(text.length());
         for (int i = 0; i < text.length(); i++) {
            list.add((byte) text.charAt(i));
         }
         int size = list.size();
         byte[] pattern = new byte[size];
         Iterator<Byte> iterator = list.iterator();
         int index = 0;
         while (iterator.hasNext()) {
            pattern[index] = iterator.next();
            index++;
         }
         int lastStart = data.length - size;
         if (lastStart >= 0) {
            int start = 0;
            while (true) {
               boolean matched = true;
               for (int offset = 0; offset < size; offset++) {
                  if (data[start + offset] != pattern[offset]) {
                     matched = false;
                     break;
                  }
               }
               if (matched) {
                  return true;
               }
               // Stopping at lastStart keeps start + offset inside data.
               if (start == lastStart) {
                  return false;
               }
               start++;
            }
         }
      }
      return false;
   }

   // Reads the whole file into memory and classifies it by its leading bytes, returning an
   // ImageFormatInfo with a format code and two animation flags. A file under 12 bytes, or any
   // exception including a read error, yields the no-argument ImageFormatInfo instead. The 12-byte
   // floor covers the deepest fixed check, the "WEBP" tag at offsets 8 to 11.
   public static final ImageFormatInfo probeImageFormat(File file) {
      Object result;
      try {
         byte[] bytes;
         try (InputStream stream = new FileInputStream(file)) {
            // The buffer starts at 8192 bytes, or larger if the stream reports more available, and
            // the copy runs in 8192-byte chunks.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, stream.available()));
            ByteStreamsKt.copyTo(stream, buffer, 8192);
            bytes = buffer.toByteArray();
         }

         if (bytes.length < 12) {
            MediaCache.log("图片格式识别: 文件过小 file=" + file.getName() + ", size=" + bytes.length);
            return new ImageFormatInfo();
         }

         // Renders up to the first 16 bytes as two hex digits each, joined with no separator, for
         // the log only; a limit of -1 means nothing is cut off.
         String header = CollectionsKt.joinToString(ArraysKt.take(bytes, 16), "", "", "", -1, "...", HexByteFormatter.FORMATTER);
         // 1 = WebP, 2 = GIF, 3 = JPEG, 4 = PNG, 5 = unknown
         int format;
         // Checks run in this order: the RIFF…WEBP container, then GIF87a/GIF89a, then the three
         // JPEG start bytes, then the eight-byte PNG signature. format starts at 3 and is
         // overwritten when the JPEG bytes do not match. A file with PNG's first four bytes but a
         // wrong tail gets 5.
         if (matchesAt("RIFF", bytes, 0) && matchesAt("WEBP", bytes, 8)) {
            format = 1;
         } else if (!matchesAt("GIF87a", bytes, 0) && !matchesAt("GIF89a", bytes, 0)) {
            format = 3;
            if (bytes.length < 3 || bytes[0] != -1 || bytes[1] != -40 || bytes[2] != -1) {
               if (bytes.length >= 8 && bytes[0] == -119 && bytes[1] == 80 && bytes[2] == 78 && bytes[3] == 71) {
                  format = 4;
                  if (bytes[4] != 13 || bytes[5] != 10 || bytes[6] != 26 || bytes[7] != 10) {
                     format = 5;
                  }
               } else {
                  format = 5;
               }
            }
         } else {
            format = 2;
         }

         boolean animatedWebp;
         // A WebP counts as animated if "ANIM" or "ANMF" appears anywhere in the file, or if a
         // VP8X chunk sits at offset 12 and bit 0x02 of byte 20, its flags byte, is set. The
         // length > 20 test keeps bytes[20] in range.
         if (format == 1 && (containsAscii(bytes, "ANIM") || containsAscii(bytes, "ANMF")
                 || bytes.length > 20 && matchesAt("VP8X", bytes, 12) && (bytes[20] & 2) != 0)) {
            animatedWebp = true;
         } else {
            animatedWebp = false;
         }

         // Every GIF is marked animated, without counting its frames.
         boolean animatedGif = format == 2;

         MediaCache.log("图片格式识别: file=" + file.getName() + ", header=" + header + ", format="
                 + ImageFormat.of(format).name() + ", animatedWebp=" + animatedWebp + ", animatedGif=" + animatedGif);
         result = new ImageFormatInfo(format, animatedWebp, animatedGif);
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
      }

      // A failure from the try block is logged and replaced by a default ImageFormatInfo, so
      // callers always receive an ImageFormatInfo.
      Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
      if (error != null) {
         MediaCache.log("图片格式识别异常: file=" + file.getName() + ", error=" + error.getMessage());
         result = new ImageFormatInfo();
      }

      return (ImageFormatInfo) result;
   }

   // Resolves a video file for id and passes it to onLoaded through MediaCache.runOnMain. A null
   // or blank id delivers null, and a findFile hit delivers that file. A non-empty disk file from
   // cacheFileWithExtension is first registered with markCached, then delivered. Otherwise the
   // request key goes to handlePending; when that returns false, callback is asked for the URL of
   // id, and a VideoDownloadTask holding the target disk file is posted to the main thread.
   public static final void loadVideo(Context context, String id, String group, ResultCallback callback, kotlin.jvm.functions.Function1<? super File, kotlin.Unit> onLoaded) {
      if (id == null || StringsKt.isBlank(id)) {
         MediaCache.runOnMain(() -> {
            onLoaded.invoke(null);
            return kotlin.Unit.INSTANCE;
         });
         return;
      }

      File memoryFile = MediaCache.findFile(id, group);
      if (memoryFile != null) {
         MediaCache.log("视频内存命中：group=" + group + "，id=" + id + "，file=" + memoryFile.getName());
         MediaCache.runOnMain(() -> {
            onLoaded.invoke(memoryFile);
            return kotlin.Unit.INSTANCE;
         });
         return;
      }

      File diskFile = MediaCache.cacheFileWithExtension(context, id, group, "video", "img");
      if (diskFile.exists() && diskFile.length() > 0L) {
         MediaCache.log("视频磁盘命中：group=" + group + "，id=" + id + "，file=" + diskFile.getAbsolutePath());
         MediaCache.markCached(id, diskFile, group);
         MediaCache.runOnMain(() -> {
            onLoaded.invoke(diskFile);
            return kotlin.Unit.INSTANCE;
         });
         return;
      }

      String requestKey = MediaCache.buildRequestKey("video", group, id);
      // When handlePending returns true the call ends here, without asking callback for a URL;
      // onLoaded has already been handed to handlePending.
      if (MediaCache.handlePending(requestKey, onLoaded)) {
         return;
      }

      callback.onResult(id, value -> {
         String url = (String) value;
         MediaCache.runOnMain(new VideoDownloadTask(url, group, id, requestKey, context, diskFile));
         return kotlin.Unit.INSTANCE;
      });
   }

   // Bit 4 of mask drops fallbackId and bit 8 zeroes placeholder. The cache key is the file name
   // of id, or of fallbackId when id yields none. The URL is url when not blank, otherwise id,
   // otherwise empty. Example: id "a/b/c.webp" with url null gives key "a_b_c.webp" and URL
   // "a/b/c.webp". The corner radius is always 0 on this path.
   public static void loadImage(ImageView view, String id, String url, Object fallbackId, int placeholder, int mask) {
      if ((mask & 4) != 0) {
         fallbackId = null;
      }

      if ((mask & 8) != 0) {
         placeholder = 0;
      }

      String key = extractFileName(id);
      String fallbackKey = extractFileName(fallbackId != null ? fallbackId.toString() : null);
      if (key == null) {
         key = fallbackKey;
      }

      if (url == null) {
         url = "";
      }

      loadWithPersistence(view, key, normalizeUrl(StringsKt.isBlank(url) ? (id == null ? "" : id) : url), placeholder, 0);
   }

   // Shows file in view only if MediaCache.isRequestActive still accepts requestKey for it;
   // otherwise the call does nothing. A zero placeholder, error or cornerRadius leaves that option
   // unset.
   public static final void displayFile(ImageView view, String requestKey, File file, int placeholder, int error, int cornerRadius) {
      if (MediaCache.isRequestActive(view, requestKey)) {
         hideShimmer(view);
         ImageFormatInfo info = probeImageFormat(file);
         boolean animated = info.animatedWebp || info.animatedGif;

         MediaCache.log("展示逻辑: file=" + file.getName() + ", format=" + ImageFormat.of(info.format).name()
                 + ", isAnimated=" + animated + ", ext=" + FilesKt.getExtension(file));
         RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false);
         // Rounded corners are applied only to static images; animated files are shown
         // untransformed.
         if (cornerRadius > 0 && !animated) {
            options = options.transform(new RoundedCorners(cornerRadius));
         }

         if (placeholder != 0) {
            options = options.placeholder(placeholder);
         }

         if (error != 0) {
            options = options.error(error);
         }

         // Animated files bypass both Glide caches and go to an AnimatedImageTarget rather than
         // straight into the view. Static files keep DATA disk caching and the memory cache, and
         // are watched by ImageLoadListener.
         if (animated) {
            Log.d("PersistentWebp", "load animated file=" + file.getName() + " path=" + file.getAbsolutePath() + " view="
                    + view.hashCode() + " size=" + view.getWidth() + "x" + view.getHeight());
            RequestBuilder<Drawable> builder = Glide.with(view).load(file)
                    .apply(options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true));
            builder.into(new AnimatedImageTarget(view, file));
         } else {
            Glide.with(view).load(file).apply(options)
                    .listener(new ImageLoadListener(view, file)).into(view);
         }
      }
   }

   // Shows a thumbnail taken from a video. Bit 2 of mask picks group "video" over
   // "business_video", bit 4 zeroes placeholder and bit 8 sets error to placeholder. A null or
   // blank videoId clears the view's tag and active request, then shows error.
   public static void loadVideoThumbnail(ImageView view, String videoId, int placeholder, int error, ResultCallback callback, int mask) {
      String group = (mask & 2) != 0 ? "video" : "business_video";
      if ((mask & 4) != 0) {
         placeholder = 0;
      }

      if ((mask & 8) != 0) {
         error = placeholder;
      }

      // With bit 0x20 set, the caller's callback is swapped for one that gives no address, so the
      // load ends empty.
      ResultCallback urlCallback = (mask & 0x20) != 0 ? (key, onUrl) -> onUrl.invoke("") : callback;

      if (videoId == null || StringsKt.isBlank(videoId)) {
         view.setTag(MediaCache.TAG_MEDIA_KEY, null);
         MediaCache.activeViewRequests.remove(view);
         if (error != 0) {
            view.setImageResource(error);
         }
      } else {
         // Thumbnails use their own id and group: videoId "v1" with mask 0 gives thumbId
         // "v1_thumb" and thumbGroup "business_video_thumb".
         String thumbId = videoId + "_thumb";
         String thumbGroup = group.concat("_thumb");
         String requestKey = MediaCache.buildRequestKey("thumb", thumbGroup, thumbId);
         // The key stored here is the same one later given to displayFile and
         // ThumbnailReuseCallback.
         MediaCache.activeViewRequests.put(view, requestKey);
         view.setTag(MediaCache.TAG_MEDIA_KEY, null);
         if (placeholder != 0) {
            view.setImageResource(placeholder);
         }

         // Lookup runs in this order: memory via findFile, then the non-empty disk file, then
         // handlePending. Only after all three does loadVideo run, with a VideoThumbnailCallback
         // that is given the target thumbnail file.
         File file = MediaCache.findFile(thumbId, thumbGroup);
         if (file != null) {
            MediaCache.log("视频缩略图内存命中：group=" + thumbGroup + "，id=" + thumbId);
         } else {
            file = MediaCache.cacheFile(view.getContext(), thumbId, thumbGroup, "img");
            if (!file.exists() || file.length() <= 0L) {
               String pendingKey = MediaCache.buildRequestKey("video_thumb", thumbGroup, thumbId);
               // If handlePending returns true, ThumbnailReuseCallback has been handed over and no
               // video load starts.
               if (MediaCache.handlePending(pendingKey, new ThumbnailReuseCallback(view, requestKey, thumbGroup, thumbId, placeholder, error, 0))) {
                  return;
               }

               // urlCallback, not callback, is passed here, which is where bit 0x20 takes effect.
               loadVideo(view.getContext(), videoId, group, urlCallback,
                       new VideoThumbnailCallback(group, videoId, pendingKey, thumbGroup, thumbId, view, file));
               return;
            }

            MediaCache.log("视频缩略图磁盘命中：group=" + thumbGroup + "，id=" + thumbId);
            MediaCache.markCached(thumbId, file, thumbGroup);
         }

         displayFile(view, requestKey, file, placeholder, error, 0);
      }
   }

   // Core image path. It maps id to "HW_MEDIA_ID_" plus its file name, then checks memory, the
   // animated-WebP disk file, the disk file with the URL's extension and files under other
   // extensions, starting a load only when all of them miss. A null id clears the view's tag and
   // active request and shows placeholder or nothing. When displaying, placeholder serves as both
   // the placeholder and the error image.
   public static final void loadWithPersistence(ImageView view, String id, String url, int placeholder, int cornerRadius) {
      String viewHash = Integer.toHexString(view.hashCode());
      MediaCache.log("--- [Entry] loadWithPersistence: View@" + viewHash + ", id=" + id + ", url=" + url);
      if (id == null) {
         view.setTag(MediaCache.TAG_MEDIA_KEY, null);
         MediaCache.activeViewRequests.remove(view);
         if (placeholder != 0) {
            view.setImageResource(placeholder);
         } else {
            view.setImageDrawable(null);
         }
         return;
      }

      String fileName = extractFileName(id);
      // Example: id "img/a.webp" gives key "HW_MEDIA_ID_img_a.webp"; an id with no usable file
      // name is used as it stands.
      String key = "HW_MEDIA_ID_" + (fileName != null ? fileName : id);
      String cacheUrl = normalizeUrl(url == null ? "" : url);

      if (key == null || StringsKt.isBlank(key)) {
         view.setTag(MediaCache.TAG_MEDIA_KEY, null);
         hideShimmer(view);
         if (placeholder != 0) {
            view.setImageResource(placeholder);
         } else {
            view.setImageDrawable(null);
         }
         return;
      }

      // The tag holds the key last requested for this view; a matching tag with a drawable present
      // means no new load.
      Object tag = view.getTag(MediaCache.TAG_MEDIA_KEY);
      if (Objects.equals(tag instanceof String ? (String) tag : null, key) && view.getDrawable() != null) {
         // Same media is already shown: only restart its animation
         logDrawableState("same-id-return-before-start", view, key, view.getDrawable());
         Drawable drawable = view.getDrawable();
         startAnimation(drawable, key);
         logDrawableState("same-id-return-after-start", view, key, view.getDrawable());
         checkAnimationLater(view, key);
         return;
      }

      // The tag and request key are stored before the lookups; the same requestKey is later given
      // to displayFile and the reuse callbacks.
      view.setTag(MediaCache.TAG_MEDIA_KEY, key);
      String requestKey = MediaCache.buildRequestKey("image_view", "business", key);
      MediaCache.activeViewRequests.put(view, requestKey);

      String path = StringsKt.substringBefore(cacheUrl, "?", cacheUrl).toLowerCase(Locale.ROOT);
      String extension;
      if (StringsKt.endsWith(path, ".webp", false)) {
         extension = "webp";
      } else if (StringsKt.endsWith(path, ".gif", false)) {
         extension = "gif";
      } else {
         extension = "img";
      }

      String originalPath = StringsKt.substringBefore(cacheUrl, "?", cacheUrl).toLowerCase(Locale.ROOT);
      // Used only in the log line for an old-cache hit.
      boolean animatedDisplayCandidate = StringsKt.endsWith(originalPath, ".webp", false) || StringsKt.endsWith(originalPath, ".gif", false);

      // A memory hit counts only if its file still exists and is non-empty; otherwise the lookup
      // falls through to the disk checks.
      File file = MediaCache.findFile(key, "business");
      if (file == null || !(file.exists() && file.length() > 0L)) {
         file = null;
      }

      if (file != null) {
         hideShimmer(view);
         MediaCache.log("图片内存命中：group=business，id=" + key + "，file=" + file.getName() + "，size=" + file.length()
                 + "，ext=" + FilesKt.getExtension(file));
      } else {
         // The cacheFileWithExtension file for "animated_webp"/"webp" is checked before the plain
         // disk file.
         file = MediaCache.cacheFileWithExtension(view.getContext(), key, "business", "animated_webp", "webp");
         StringBuilder message;
         if (file.exists() && file.length() > 0L) {
            hideShimmer(view);
            message = new StringBuilder("WebP动图磁盘命中：group=");
            message.append("business，id=");
            message.append(key);
            message.append("，file=");
            message.append(file.getAbsolutePath());
            message.append("，size=");
            message.append(file.length());
         } else {
            file = MediaCache.cacheFile(view.getContext(), key, "business", extension);
            if (!file.exists() || file.length() <= 0L) {
               // Look for a file cached earlier under another extension
               Context context = view.getContext();
               CacheFileLookup candidates = new CacheFileLookup(context, key, "business");
               // The LinkedHashSet keeps insertion order and drops the duplicate of extension: for
               // "gif" the order is gif, webp, jpg, png, img. The first existing non-empty file
               // wins.
               Iterator iterator = new LinkedHashSet<>(Arrays.asList(extension, "webp", "gif", "jpg", "png", "img")).iterator();
               File found = null;
               while (iterator.hasNext()) {
                  File candidate = (File) candidates.invoke(iterator.next());
                  if (candidate.exists() && candidate.length() > 0L) {
                     found = candidate;
                     break;
                  }
               }
               file = found;

               if (file == null) {
                  if (placeholder != 0) {
                     view.setImageResource(placeholder);
                  } else {
                     view.setImageDrawable(null);
                  }

                  // On a full miss, any enclosing shimmer layout is made visible and started by
                  // reflection; any failure is swallowed.
                  View shimmer = findShimmerFrame(view);
                  if (shimmer != null) {
                     try {
                        shimmer.setVisibility(View.VISIBLE);
                        shimmer.getClass().getMethod("startShimmer").invoke(shimmer);
                     } catch (Throwable e) {
                        ResultKt.createFailure(e);
                     }
                  }

                  String pendingKey = MediaCache.buildRequestKey("image", "business", key);
                  // If handlePending returns true, ImageReuseCallback has been handed over and no
                  // load starts; otherwise ImageLoadPostAction runs with the normalized URL.
                  if (MediaCache.handlePending(pendingKey, new ImageReuseCallback(view, requestKey, "business", key, placeholder, placeholder, cornerRadius))) {
                     return;
                  }

                  new ImageLoadPostAction(view, "business", key, requestKey, placeholder, pendingKey)
                          .invoke(normalizeUrl(url != null ? url : ""));
                  return;
               }

               hideShimmer(view);
               message = new StringBuilder("图片旧缓存命中：group=");
               message.append("business，id=");
               message.append(key);
               message.append("，file=");
               message.append(file.getAbsolutePath());
               message.append("，size=");
               message.append(file.length());
               message.append("，ext=");
               message.append(FilesKt.getExtension(file));
               message.append(", keepOriginal=");
               message.append(animatedDisplayCandidate);
            } else {
               hideShimmer(view);
               message = new StringBuilder("图片磁盘命中：group=");
               message.append("business，id=");
               message.append(key);
               message.append("，file=");
               message.append(file.getAbsolutePath());
               message.append("，size=");
               message.append(file.length());
               message.append("，ext=");
               message.append(FilesKt.getExtension(file));
            }
         }

         MediaCache.log(message.toString());
         // Each hit found outside memory is registered with markCached before it is displayed.
         MediaCache.markCached(key, file, "business");
      }

      displayFile(view, requestKey, file, placeholder, placeholder, cornerRadius);
   }

   // Writes one debug line with the view's attachment, visibility, alpha and size plus the
   // drawable's class. running is null when the drawable is null or not Animatable.
   public static final void logDrawableState(String stage, ImageView view, String source, Drawable drawable) {
      Animatable animatable;
      if (drawable instanceof Animatable) {
         animatable = (Animatable) drawable;
      } else {
         animatable = null;
      }

      Boolean running = animatable != null ? animatable.isRunning() : null;
      String message = stage + " view=" + view.hashCode() + " attached=" + view.isAttachedToWindow() + " shown=" + view.isShown() + " visibility=" + view.getVisibility() + " alpha=" + view.getAlpha() + " size=" + view.getWidth() + 'x' + view.getHeight() + " drawable=" + (drawable != null ? drawable.getClass().getName() : null) + " running=" + running + " source=" + source;
      android.util.Log.d("PersistentWebp", message);
   }

   // Derives a flat cache name from a URL or path. It normalizes the value, drops the query, turns
   // backslashes into '/', trims leading and trailing '/', replaces inner '/' with '_' and trims
   // whitespace. Example: "/img/v2/a.png?x=1" becomes "img_v2_a.png". A null, blank or all-slash
   // value gives null.
   public static final String extractFileName(String value) {
      String normalized = normalizeUrl(value == null ? "" : value);
      String path = StringsKt.replace(StringsKt.substringBefore(normalized, "?", normalized), '\\', '/', false);
      // Trim leading and trailing '/' characters
      char[] separators = {'/'};
      int end = path.length() - 1;
      int start = 0;
      boolean startFound = false;

      // The first phase moves start past leading '/', the second moves end back past trailing '/'.
      // For "//", start ends at 2 and end at 1, so the slice below is empty.
      while (start <= end) {
         char current = path.charAt(!startFound ? start : end);
         boolean isSeparator = false;
         for (char separator : separators) {
            if (current == separator) {
               isSeparator = true;
               break;
            }
         }

         if (!startFound) {
            if (!isSeparator) {
               startFound = true;
            } else {
               start++;
            }
            continue;
         }

         if (!isSeparator) {
            break;
         }

         end--;
      }

      String fileName = StringsKt.trim(StringsKt.replace(path.subSequence(start, end + 1).toString(), "/", "_", false)).toString();
      return StringsKt.isBlank(fileName) ? null : fileName;
   }

   // Turns "&amp;" into "&", and "\/" and "%5C" (case-insensitive) into '/'. Backslashes become
   // '/' as well.
   public static final String normalizeUrl(String url) {
      // "\/" must be replaced before single backslashes: "a\/b" becomes "a/b", whereas running the
      // backslash step first would give "a//b".
      return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.trim(url).toString(), "&amp;", "&", false), "\\/", "/", false),
              "%5C", "/", true), '\\', '/', false);
   }

   // Restarts the view's current drawable, if there is one, logging "view-attach" as its source.
   public static final void restartAnimation(ImageView view) {
      Drawable drawable = view.getDrawable();
      if (drawable != null) {
         startAnimation(drawable, "view-attach");
      }
   }

   // 1500 ms later the drawable is checked again and restarted if it has stopped.
   public static final void checkAnimationLater(ImageView view, String source) {
      // The drawable is read when the runnable runs, so it is whatever the view shows at that
      // moment. A drawable that is not Animatable, or is still running, is only logged.
      view.postDelayed(() -> {
         Drawable drawable = view.getDrawable();
         logDrawableState("delayed-check", view, source, drawable);
         if (drawable instanceof Animatable && !((Animatable) drawable).isRunning()) {
            startAnimation(drawable, source);
         }
      }, 1500L);
   }

   // Sets an Animatable drawable to loop without end, then restarts it; other drawables are only
   // logged. On API 28 and above, an AnimatedImageDrawable gets REPEAT_INFINITE directly.
   // Otherwise reflection tries setLoopCount(-1), then setLoopCount(0), then setRepeatCount(-1),
   // each only after the one before threw. When all three fail, their messages are logged
   // together.
   public static final void startAnimation(Drawable drawable, String source) {
      StringBuilder message;
      if (drawable instanceof Animatable) {
         String type = drawable.getClass().getName();
         Animatable animatable = (Animatable) drawable;
         boolean running = animatable.isRunning();
         MediaCache.log("--- [Animation] startAnimatedDrawable: file=" + source + ", type=" + type + ", currentlyRunning=" + running);
         Log.d("PersistentWebp", "startAnimatedDrawable before source=" + source + " type=" + type + " running=" + running);

         String className = drawable.getClass().getName();
         MediaCache.log("--- [Loop] 开始设置无限循环: type=".concat(className));

         Object systemLoopResult;
         try {
            boolean applied;
            if (Build.VERSION.SDK_INT >= 28 && drawable instanceof AnimatedImageDrawable) {
               ((AnimatedImageDrawable) drawable).setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
               applied = true;
            } else {
               applied = false;
            }
            systemLoopResult = applied;
         } catch (Throwable e) {
            systemLoopResult = ResultKt.createFailure(e);
         }

         // A thrown error counts as not applied, so the reflective fallbacks still run.
         if ((Boolean) (systemLoopResult instanceof Result.Failure ? Boolean.FALSE : systemLoopResult)) {
            MediaCache.log("--- [Loop] 成功通过系统 AnimatedImageDrawable 设置 REPEAT_INFINITE");
         } else {
            // Fall back to reflection for drawables from other decoders
            Object loopResult;
            try {
               drawable.getClass().getMethod("setLoopCount", int.class).invoke(drawable, -1);
               MediaCache.log("--- [Loop] 成功通过反射 setLoopCount(-1) 设置无限循环");
               loopResult = kotlin.Unit.INSTANCE;
            } catch (Throwable e) {
               loopResult = ResultKt.createFailure(e);
            }

            Throwable loopError = loopResult instanceof Result.Failure ? ((Result.Failure) loopResult).exception : null;
            if (loopError != null) {
               Object zeroLoopResult;
               try {
                  drawable.getClass().getMethod("setLoopCount", int.class).invoke(drawable, 0);
                  MediaCache.log("--- [Loop] 成功通过反射 setLoopCount(0) 设置无限循环");
                  zeroLoopResult = kotlin.Unit.INSTANCE;
               } catch (Throwable e) {
                  zeroLoopResult = ResultKt.createFailure(e);
               }

               Throwable zeroLoopError = zeroLoopResult instanceof Result.Failure ? ((Result.Failure) zeroLoopResult).exception : null;
               if (zeroLoopError != null) {
                  Object repeatResult;
                  try {
                     drawable.getClass().getMethod("setRepeatCount", int.class).invoke(drawable, -1);
                     MediaCache.log("--- [Loop] 成功通过反射 setRepeatCount(-1) 设置无限循环");
                     repeatResult = kotlin.Unit.INSTANCE;
                  } catch (Throwable e) {
                     repeatResult = ResultKt.createFailure(e);
                  }

                  Throwable repeatError = repeatResult instanceof Result.Failure ? ((Result.Failure) repeatResult).exception : null;
                  if (repeatError != null) {
                     MediaCache.log(new StringBuilder("--- [Loop] ！！！所有反射设置循环尝试均失败！！！ type=").append(
                             className).append(", errors=[").append(loopError.getMessage()).append(", ").append(zeroLoopError.getMessage())
                             .append(", ").append(repeatError.getMessage()).append(']').toString());
                  }
               }
            }
         }

         // Calling stop() before start() restarts the animation even if it was already running.
         // This happens whether or not any loop setting succeeded.
         animatable.stop();
         animatable.start();
         MediaCache.log("--- [Animation] startAnimatedDrawable: 已调用 stop() & start(), 新运行状态=" + animatable.isRunning());
         message = new StringBuilder("startAnimatedDrawable after source=");
         message.append(source);
         message.append(" type=");
         message.append(type);
         message.append(" running=");
         message.append(animatable.isRunning());
      } else {
         MediaCache.log("--- [Animation] startAnimatedDrawable: 非 Animatable 资源, 类型=" + drawable.getClass().getName() + ", file=" + source);
         message = new StringBuilder("startAnimatedDrawable skipped source=").append(source).append(" type=");
         message.append(drawable.getClass().getName());
      }

      Log.d("PersistentWebp", message.toString());
   }

   // True when the bytes of text sit at offset in data. A negative offset, or data too short to
   // hold text from offset, gives false rather than an index error. Example: "WEBP" at offset 8
   // needs at least 12 bytes.
   public static final boolean matchesAt(String text, byte[] data, int offset) {
      boolean matches = false;
      if (offset >= 0 && data.length >= text.length() + offset) {
         matches = true;
         for (int i = 0; i < text.length(); i++) {
            if (data[offset + i] != (byte) text.charAt(i)) {
               matches = false;
               break;
            }
         }
      }

      return matches;
   }

   // Writes the sync frame closest to time 0 of videoFile to outputFile through
   // MediaCache.saveBitmap. A null frame throws IllegalArgumentException. The bitmap is recycled
   // and the retriever released even when saving throws.
   public static final void saveVideoFrame(File videoFile, File outputFile) throws IOException {
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();

      try {
         retriever.setDataSource(videoFile.getAbsolutePath());
         Bitmap frame = retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
         if (frame == null) {
            throw new IllegalArgumentException("video thumbnail frame is null");
         }

         try {
            MediaCache.saveBitmap(frame, outputFile);
         } finally {
            frame.recycle();
         }
      } finally {
         retriever.release();
      }
   }

   // Walks up from the view's parent and returns the first ancestor whose class name exactly
   // matches the shimmer layout's. The view itself is not checked, and a subclass does not match.
   // Returns null on reaching a parent that is not a View, such as the root.
   public static final View findShimmerFrame(View view) {
      boolean isShimmer;
      do {
         ViewParent parent = view.getParent();
         if (!(parent instanceof View)) {
            return null;
         }

         isShimmer = "com.facebook.shimmer.ShimmerFrameLayout".equals(parent.getClass().getName());
         view = (View) parent;
      } while (!isShimmer);

      return view;
   }

   // Stops and hides any enclosing shimmer layout. If stopShimmer cannot be invoked, the exception
   // is swallowed and visibility stays as it was.
   public static final void hideShimmer(ImageView view) {
      View shimmer = findShimmerFrame(view);
      if (shimmer != null) {
         try {
            shimmer.getClass().getMethod("stopShimmer").invoke(shimmer);
            shimmer.setVisibility(View.GONE);
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }
      }
   }
}
