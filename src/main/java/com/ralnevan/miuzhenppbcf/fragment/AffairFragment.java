package com.ralnevan.miuzhenppbcf.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralnevan.miuzhenppbcf.databinding.FragmentAffairBinding;

/**
 * One web page in webContainer: arg_load_mode "HTML" shows arg_html inline, "URL" loads arg_url.
 * Links open inside the same page.
 */
public final class AffairFragment extends Fragment {
    public static final String ARG_URL = "arg_url";
    public static final String ARG_HTML = "arg_html";
    public static final String ARG_LOAD_MODE = "arg_load_mode";

    private WebView webView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAffairBinding binding = FragmentAffairBinding.inflate(inflater, container, false);
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        binding.webContainer.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle args = getArguments();
        if (args != null) {
            if ("HTML".equals(args.getString(ARG_LOAD_MODE))) {
                webView.loadDataWithBaseURL(null, args.getString(ARG_HTML, ""), "text/html", "utf-8", null);
            } else {
                webView.loadUrl(args.getString(ARG_URL, ""));
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        super.onDestroyView();
    }
}
