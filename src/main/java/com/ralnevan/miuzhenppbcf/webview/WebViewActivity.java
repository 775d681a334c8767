/*
 * Shows one page of web content under a title bar. Launcher.start puts a URL and a title into an
 * Intent. initView reads those extras, plus optional inline HTML, an order number and a photo
 * value. It then sets the title and gives the ViewPager2 a one-page adapter that builds an
 * AffairFragment. The fragment is told, through its arguments, whether to load the HTML or the
 * URL. There is no view model state to observe.
 */
package com.ralnevan.miuzhenppbcf.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belnevel.common.base.BaseMvvmActivity;
import com.belnevel.common.base.BaseViewModel;
import com.ralnevan.miuzhenppbcf.databinding.ActivityWebViewBinding;
import com.ralnevan.miuzhenppbcf.fragment.AffairFragment;

public final class WebViewActivity extends BaseMvvmActivity<ActivityWebViewBinding, BaseViewModel> {
    private static final String EXTRA_HTML = "extra_html";
    private static final String EXTRA_ORDERNO = "extra_ORDER_NO";
    private static final String EXTRA_PHOTO = "extra_photp";
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";

    private String photo;

    private String orderNo;

    public static final Launcher Companion = new Launcher();

    /**
     * Both fields start as empty strings, so the getters return "" rather than null until initView
     * or a setter replaces them.
     */
    public WebViewActivity() {
        this.photo = "";
        this.orderNo = "";
    }

    public static final class Launcher {
        /**
         * Only the URL and title are set here. The literal keys must stay equal to EXTRA_URL and
         * EXTRA_TITLE, or initView will read null for them.
         */
        public static void start(Context context, String url, String title) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("extra_url", url);
            intent.putExtra("extra_title", title);
            context.startActivity(intent);
        }
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final String getOrderNo() {
        return this.orderNo;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public void initView(Bundle bundle) {
        String titleExtra = getIntent().getStringExtra(EXTRA_TITLE);
        // A missing title becomes "" so setTitle always gets a non-null value. url and html stay
        // nullable and are checked in createFragment.
        String title = titleExtra == null ? "" : titleExtra;
        String url = getIntent().getStringExtra(EXTRA_URL);
        String html = getIntent().getStringExtra(EXTRA_HTML);
        String orderNoExtra = getIntent().getStringExtra(EXTRA_ORDERNO);
        // The order number and photo extras get the same null-to-"" treatment. This overwrites any
        // value given earlier through the setters.
        this.orderNo = orderNoExtra == null ? "" : orderNoExtra;
        String photoExtra = getIntent().getStringExtra(EXTRA_PHOTO);
        this.photo = photoExtra == null ? "" : photoExtra;
        getMBinding().titles.setTitle(title);
        // The anonymous adapter captures the local url and html. Each page it creates reads the
        // values from this single initView call.
        getMBinding().vp2.setAdapter(new FragmentStateAdapter(this) {
            // Inline HTML takes precedence over a URL; with neither, an empty page is shown
            @Override
            public final Fragment createFragment(int position) {
                Fragment fragment;
                if (html != null && html.length() != 0) {
                    fragment = new AffairFragment();
                    Bundle args = new Bundle();
                    // Each branch pairs its content key with a matching arg_load_mode value, so
                    // the fragment gets one content argument and the mode naming it.
                    args.putString("arg_html", html);
                    args.putString("arg_load_mode", "HTML");
                    fragment.setArguments(args);
                } else if (url != null && url.length() != 0) {
                    fragment = new AffairFragment();
                    Bundle args = new Bundle();
                    args.putString("arg_url", url);
                    args.putString("arg_load_mode", "URL");
                    fragment.setArguments(args);
                } else {
                    fragment = new Fragment();
                }
                return fragment;
            }

            @Override
            public final int getItemCount() {
                // There is exactly one page, so createFragment never needs to look at position.
                return 1;
            }
        });
    }

    @Override
    public void observeViewModel() {
    }

    /**
     * A plain BaseViewModel is enough because observeViewModel registers nothing.
     */
    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }
}
