/*
 * Shows a full-screen, transparent dialog with a horizontally paged carousel of discover cards,
 * built from a parcelable list passed in the fragment arguments. onViewCreated reads that list
 * once through a lazy factory and hands it to PopAdapter inside a ViewPager2. It sizes the pager
 * from the screen width and applies a margin transformer and a card transformer. PopAdapter tracks
 * the selected page, which its PageChangeListener updates. Only the selected card loads its video,
 * and the others show a cover image or a video thumbnail. Holders release their players on detach,
 * on recycle and in onDestroyView, and tapping a card goes to ItemSelectAction.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;

import app.click.ViewClickDispatcher;
import app.display.DisplayUtilsKt;
import app.display.ImageLoaderKt;
import app.display.TaggedClickListener;
import app.display.ViewUtilsKt;

import com.belnevel.common.base.BaseDialogFragment;
import com.belnevel.common.bean.DiscoverPopBean;
import com.belnevel.common.bean.MediaFileBean;
import com.ralnevan.app.R;
import com.ralnevan.miuzhenppbcf.databinding.DialogDiscoverPopBinding;
import com.ralnevan.miuzhenppbcf.databinding.ItemHwDiscoverRecommendBinding;
import com.ralnevan.miuzhenppbcf.view.RoundedTextureVideoView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public final class DiscoverPopDialog extends BaseDialogFragment {
    /**
     * Holds the argument list of DiscoverPopBean items. ArgsFactory resolves it on the first
     * getValue and the result is then cached, so the arguments are read only once per instance.
     */
    public final Lazy discoverItems;
    public static final int INITIAL_FLAG = 0;
    /**
     * Optional caller hook for a chosen card; when it is null, ItemSelectAction opens the template
     * detail itself.
     */
    public Function1<? super DiscoverPopBean, Unit> onItemSelected;
    /**
     * Kept so onDestroyView can unregister the same callback that onViewCreated registered on the
     * pager.
     */
    public PageChangeListener pageListener;
    /**
     * Set in onCreateView and read by onViewCreated and onDestroyView, which the fragment
     * lifecycle calls only after the view exists.
     */
    public DialogDiscoverPopBinding binding;

    public DiscoverPopDialog() {
        this.discoverItems = LazyKt.lazy(new ArgsFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Uses a frameless style with the full-screen theme; onStart then stretches the window and
        // clears its background and dim.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DialogDiscoverPopBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Lazy initializer for discoverItems that reads the "arg_data" parcelable list from the
     * fragment arguments.
     */
    class ArgsFactory extends Lambda implements Function0 {
        ArgsFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            List list = null;
            // API 33 added the class-typed getParcelableArrayList overload, and older releases
            // only have the untyped one, so each branch reads the same key through the overload
            // its platform offers.
            if (Build.VERSION.SDK_INT >= 33) {
                Bundle arguments = getArguments();
                if (arguments != null) {
                    list = arguments.getParcelableArrayList("arg_data", DiscoverPopBean.class);
                }

                // Missing arguments or a missing key fall back to an empty list, so in both
                // branches the adapter gets a non-null list.
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }

                return list;
            } else {
                Bundle arguments = getArguments();
                if (arguments != null) {
                    list = arguments.getParcelableArrayList("arg_data");
                }

                if (list == null) {
                    list = EmptyList.INSTANCE;
                }

                return list;
            }
        }
    }

    /**
     * Pager adapter over the item list. selectedPosition decides which card binds its video, and
     * attachedHolders lets the dialog reset every on-screen holder when its view is destroyed.
     */
    public static final class PopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<DiscoverPopBean> items;
        public final Function1<DiscoverPopBean, Unit> onItemClick;
        /**
         * This field is never assigned in the constructor, so it starts at 0 and the first card is
         * selected until PageChangeListener moves it.
         */
        public int selectedPosition;
        /**
         * Insertion-ordered set of holders, added on attach and removed on detach.
         */
        public final LinkedHashSet attachedHolders;
        public final PageChangeListener pageChangeListener;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemHwDiscoverRecommendBinding itemBinding = ItemHwDiscoverRecommendBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new PopViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DiscoverPopBean item = items.get(position);
            // selected gates video loading further down. The reset that follows clears any player,
            // media key and spinner left from the item this reused holder showed before.
            boolean selected = position == selectedPosition;
            ((PopViewHolder) holder).reset();
            MediaFileBean sourceFile = item.getSourceFile();
            String sourceFileUrl;
            if (sourceFile != null) {
                sourceFileUrl = sourceFile.getUrl();
            } else {
                sourceFileUrl = null;
            }

            if (sourceFileUrl == null) {
                sourceFileUrl = "";
            }

            // URLs may arrive HTML-escaped, so "a.mp4?x=1&amp;y=2" becomes "a.mp4?x=1&y=2".
            String videoUrl = StringsKt.replace(sourceFileUrl, "&amp;", "&", false);
            // Prefers getSourcePathUrl and falls back to getSourcePath when the former is null or
            // blank; the chosen path is then unescaped like the video URL.
            String sourcePathURL = item.getSourcePathUrl();
            if (sourcePathURL == null) {
                sourcePathURL = "";
            }

            if (StringsKt.isBlank(sourcePathURL)) {
                sourcePathURL = item.getSourcePath();
                if (sourcePathURL == null) {
                    sourcePathURL = "";
                }
            }

            String sourcePath = StringsKt.replace(sourcePathURL, "&amp;", "&", false);
            String coverUrl = StringsKt.replace(item.coverUrl(), "&amp;", "&", false);
            // Without an explicit video file, fall back to a source path that points to a video
            if (StringsKt.isBlank(videoUrl)) {
                // Cuts off the query string and lower-cases the rest, so the extension test
                // ignores case and parameters. For example, "v/Clip.M3U8?sig=1" becomes
                // "v/clip.m3u8" and counts as a video.
                String lowerPath = StringsKt.substringBefore(sourcePath, "?", sourcePath).toLowerCase(Locale.ROOT);
                boolean isVideoPath;
                if (!StringsKt.endsWith(lowerPath, ".mp4", false) && !StringsKt.endsWith(lowerPath, ".mov", false) && !StringsKt.endsWith(lowerPath, ".m3u8", false) && !StringsKt.endsWith(lowerPath, ".webm", false)) {
                    isVideoPath = false;
                } else {
                    isVideoPath = true;
                }

                // A path without a video extension leaves videoUrl empty, so hasVideo below is
                // false.
                if (isVideoPath) {
                    videoUrl = sourcePath;
                } else {
                    videoUrl = null;
                }

                if (videoUrl == null) {
                    videoUrl = "";
                }
            }

            boolean hasVideo = !StringsKt.isBlank(videoUrl);
            // Takes getId first and getMaterialId as the fallback; this value goes to the image
            // loader along with the cover URL.
            Object mediaId = item.getId();
            if (mediaId == null) {
                mediaId = item.getMaterialId();
            }

            // Build a stable key for the cached video
            MediaFileBean namedFile = item.getSourceFile();
            String mediaName;
            if (namedFile != null) {
                mediaName = namedFile.getName();
            } else {
                mediaName = null;
            }

            if (mediaName == null) {
                mediaName = "";
            }

            if (StringsKt.isBlank(mediaName)) {
                String videoPath = StringsKt.substringBefore(videoUrl, "?", videoUrl);
                mediaName = StringsKt.substringAfterLast(videoPath, "/", videoPath);
                if (StringsKt.isBlank(mediaName)) {
                    mediaName = String.valueOf(videoUrl.hashCode());
                }
            }

            if (StringsKt.isBlank(mediaName)) {
                Long materialConfigId = item.getMaterialConfigId();
                if (materialConfigId != null) {
                    mediaName = materialConfigId.toString();
                } else {
                    mediaName = null;
                }

                if (mediaName == null) {
                    mediaName = "";
                }

                if (StringsKt.isBlank(mediaName)) {
                    mediaName = item.getMaterialId();
                    if (mediaName == null) {
                        mediaName = "";
                    }
                }
            }

            if (StringsKt.isBlank(mediaName)) {
                mediaName = null;
            }

            // The prefixed name keys both the thumbnail load and the video file load below.
            String mediaKey;
            if (mediaName != null) {
                mediaKey = "HW_MEDIA_ID_".concat(mediaName);
            } else {
                mediaKey = null;
            }

            String imageDataKey;
            // Picks the image key from the same source as the drawn URL. It uses the cover key
            // when the cover is an image, otherwise the raw source path when there is no video and
            // that path is an image, and null in all other cases.
            if (((PopViewHolder) holder).isImageUrl(coverUrl)) {
                imageDataKey = item.coverKey();
            } else if (!hasVideo && ((PopViewHolder) holder).isImageUrl(sourcePath)) {
                imageDataKey = item.getSourcePath();
                if (imageDataKey == null) {
                    imageDataKey = "";
                }
            } else {
                imageDataKey = null;
            }

            // A cover that is not an image URL is replaced by an image source path, or blanked so
            // the thumbnail or empty-cover branch runs instead.
            if (!((PopViewHolder) holder).isImageUrl(coverUrl)) {
                if (!hasVideo && ((PopViewHolder) holder).isImageUrl(sourcePath)) {
                    coverUrl = sourcePath;
                } else {
                    coverUrl = "";
                }
            }

            boolean hasDrawnCover = !StringsKt.isBlank(coverUrl);
            ItemHwDiscoverRecommendBinding binding = ((PopViewHolder) holder).binding;
            // Drawing priority is a static image first, then a frame from the video under
            // mediaKey, and otherwise an empty cover.
            if (hasDrawnCover) {
                AppCompatImageView ivCover = binding.ivCover;
                ImageLoaderKt.loadImage(ivCover, imageDataKey, coverUrl, mediaId, 0, 24);
            } else if (hasVideo && mediaKey != null) {
                AppCompatImageView ivCover = binding.ivCover;
                ImageLoaderKt.loadVideoThumbnail(ivCover, mediaKey, 0, 0, new ForwardingCallback(0, videoUrl), 28);
            } else {
                binding.ivCover.setImageDrawable(null);
            }

            // Only the selected card starts loading its video. The spinner is shown here and the
            // holder keeps mediaKey, which reset clears, and the final callback receives this
            // holder and key.
            if (selected && hasVideo && mediaKey != null) {
                ((PopViewHolder) holder).mediaKey = mediaKey;
                binding.pbVideoLoading.setVisibility(View.VISIBLE);
                Context context = ((PopViewHolder) holder).itemView.getContext();
                ImageLoaderKt.loadVideo(context, mediaKey, "business_video", new VideoUrlCallback(videoUrl, 0), new VideoFileReadyAction((PopViewHolder) holder, mediaKey));
            }

            TextView titleView = binding.tvTitle;
            String title = item.getMaterialName();
            if (title == null) {
                title = "";
            }

            // Blank names get a fallback label followed by position + 1, so the first card's label
            // ends in "1".
            titleView.setText(StringsKt.isBlank(title) ? "精选模板 " + (position + 1) : title);
            LinearLayout btnMake = binding.btnMake;
            // The make button and the whole card get separate fast-click listeners; the card
            // listener forwards the bound item to onItemClick.
            ViewUtilsKt.setOnFastClickListener(new TaggedClickListener(this, 3, item), btnMake);
            View itemView = ((PopViewHolder) holder).itemView;
            ViewUtilsKt.setOnFastClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    onItemClick.invoke(item);
                }
            }, itemView);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // Recorded so onDestroyView can reset holders still on screen; the cover animation
            // restarts on each attach.
            attachedHolders.add((PopViewHolder) holder);
            AppCompatImageView ivCover = ((PopViewHolder) holder).binding.ivCover;
            ImageLoaderKt.restartAnimation(ivCover);
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            // A detached card releases its player and returns to the cover-only state before the
            // base call.
            attachedHolders.remove(holder);
            ((PopViewHolder) holder).reset();
            super.onViewDetachedFromWindow(holder);
        }

        /**
         * Resets again on recycle, so a pooled holder carries no player or media key into its next
         * bind.
         */
        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            ((PopViewHolder) holder).reset();
            super.onViewRecycled(holder);
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        /**
         * The page listener is created here around this adapter; the dialog registers it on the
         * pager in onViewCreated.
         */
        public PopAdapter(List items, ItemSelectAction onItemClick) {
            this.items = items;
            this.onItemClick = onItemClick;
            this.attachedHolders = new LinkedHashSet();
            this.pageChangeListener = new PageChangeListener(this);
        }

        /**
         * Wraps one card's binding and video view. mediaKey names the video this holder was last
         * set up to play, or is null after reset.
         */
        public static final class PopViewHolder extends RecyclerView.ViewHolder {

            public final ItemHwDiscoverRecommendBinding binding;

            public final RoundedTextureVideoView videoView;
            public String mediaKey;

            /**
             * Tests the extension of the URL path without its query, ignoring case. For example,
             * "a.PNG?w=1" becomes "a.png" and matches; jpg, jpeg, png, webp and gif all count.
             */
            public final boolean isImageUrl(String imageURL) {
                String path = StringsKt.substringBefore(imageURL, "?", imageURL).toLowerCase(Locale.ROOT);
                return StringsKt.endsWith(path, ".jpg", false) || StringsKt.endsWith(path, ".jpeg", false) || StringsKt.endsWith(path, ".png", false)
                        || StringsKt.endsWith(path, ".webp", false) || StringsKt.endsWith(path, ".gif", false);
            }

            /**
             * Returns the card to cover-only. It releases the player, hides the video view (alpha
             * 0 and GONE) and the spinner, and shows the cover (VISIBLE).
             */
            public final void reset() {
                this.mediaKey = null;
                this.videoView.releasePlayer();
                this.videoView.setAlpha(0.0F);
                this.videoView.setVisibility(8);
                this.binding.pbVideoLoading.setVisibility(8);
                this.binding.ivCover.setVisibility(0);
            }

            public PopViewHolder(ItemHwDiscoverRecommendBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                videoView = binding.videoView;
            }
        }
    }

    @Override
    public void onStart() {
        // On every start, the window fills the screen (MATCH_PARENT both ways), gets a transparent
        // background with no dim, and draws behind the system bars.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setDimAmount(0.0F);
                WindowCompat.setDecorFitsSystemWindows(window, false);

                // On API 28 and above, content may also extend into a display cutout along the
                // short edges.
                if (Build.VERSION.SDK_INT >= 28) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    window.setAttributes(attributes);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first getValue runs ArgsFactory, and the adapter keeps a reference to the resulting
        // list.
        List items = (List) discoverItems.getValue();
        ItemSelectAction itemSelectAction = new ItemSelectAction(this);
        PopAdapter adapter = new PopAdapter(items, itemSelectAction);
        binding.viewPager.setAdapter(adapter);
        // Keeps the adapter's own listener so the one registered here is the same one later
        // unregistered.
        pageListener = adapter.pageChangeListener;
        binding.viewPager.registerOnPageChangeCallback(pageListener);
        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        Context requireContext = requireContext();
        int maxCardWidth = DisplayUtilsKt.dpToPx(requireContext, 280);
        requireContext = requireContext();
        int horizontalPagePadding = DisplayUtilsKt.dpToPx(requireContext, 48);
        // Card width is the screen width less 48dp on each side, capped at 280dp, and the side
        // padding centres the card but never drops below 48dp. For example, at 1080px and 3x
        // density: min(1080 - 288, 840) = 792, padding (1080 - 792) / 2 = 144, height round(792 *
        // 1.48) = 1172.
        int cardWidth = Math.min(screenWidth - horizontalPagePadding * 2, maxCardWidth);
        int sidePadding = (screenWidth - cardWidth) / 2;
        if (sidePadding < horizontalPagePadding) {
            sidePadding = horizontalPagePadding;
        }

        float scaledHeight = cardWidth * 1.48F;
        if (Float.isNaN(scaledHeight)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        int cardHeight = Math.round(scaledHeight);
        // The pager takes the card height, so pages are sized to the card's aspect rather than
        // stretched to the dialog.
        View viewPager = binding.viewPager;
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.height = cardHeight;
        viewPager.setLayoutParams(params);
        // With clipping off and side padding set, neighbouring cards show in the padding area.
        // Three pages on each side stay bound offscreen.
        binding.viewPager.setClipChildren(false);
        binding.viewPager.setClipToPadding(false);
        binding.viewPager.setPadding(sidePadding, 0, sidePadding, 0);
        binding.viewPager.setOffscreenPageLimit(3);
        // ViewPager2 hosts its pages in an internal RecyclerView, its first child, so clipping is
        // also turned off there for the side cards to draw.
        View firstChild = binding.viewPager.getChildAt(0);
        RecyclerView recyclerView = firstChild instanceof RecyclerView ? (RecyclerView) firstChild : null;
        if (recyclerView != null) {
            recyclerView.setClipChildren(false);
            recyclerView.setClipToPadding(false);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // Each page first gets a 24dp margin and then the CardPageTransformer for this dialog.
        CompositePageTransformer transformer = new CompositePageTransformer();
        Context marginContext = requireContext();
        int pageMargin = DisplayUtilsKt.dpToPx(marginContext, 24);
        transformer.addTransformer(new MarginPageTransformer(pageMargin));
        transformer.addTransformer(new CardPageTransformer(this));
        binding.viewPager.setPageTransformer(transformer);
        ImageView ivClose = binding.ivClose;
        ViewUtilsKt.setOnFastClickListener(new ViewClickDispatcher(11, this), ivClose);
    }

    @Override
    public void onDestroyView() {
        // Teardown order: unregister the page callback, then reset every attached holder so its
        // player is released, and only then detach the adapter and call the base class.
        PageChangeListener listener = pageListener;
        if (listener != null) {
            binding.viewPager.unregisterOnPageChangeCallback(listener);
        }
        pageListener = null;
        RecyclerView.Adapter currentAdapter = binding.viewPager.getAdapter();
        PopAdapter adapter;
        if (currentAdapter instanceof PopAdapter) {
            adapter = (PopAdapter) currentAdapter;
        } else {
            adapter = null;
        }
        if (adapter != null) {
            Iterator iterator = adapter.attachedHolders.iterator();
            while (iterator.hasNext()) {
                PopAdapter.PopViewHolder holder = (PopAdapter.PopViewHolder) iterator.next();
                holder.reset();
            }
        }
        binding.viewPager.setAdapter(null);
        super.onDestroyView();
    }
}
