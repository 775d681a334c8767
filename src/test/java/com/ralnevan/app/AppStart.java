package com.ralnevan.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnevan.miuzhenppbcf.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import app.dialog.PrivacyDialog;

/**
 * The README's start command: the real Application and the launcher activity under Robolectric,
 * against the stand-in server. It agrees to the first-launch consent, follows the splash to the
 * main screen and prints what each screen shows; -Dstart.png=<file> saves the main screen as a PNG.
 * Left out of the test run (pom.xml); run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("[start] stand-in server at " + Harness.SERVER.baseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyDialog consent = (PrivacyDialog) splash.getSupportFragmentManager().findFragmentByTag("PrivacyDialog");
        print("consent dialog", consent.requireView());
        Harness.tap(consent.binding.btnAgree);
        Intent[] next = new Intent[1];
        Harness.waitUntil("the main screen", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        Activity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        Harness.waitUntil("the home page", () -> true);
        View root = main.getWindow().getDecorView();
        print(main.getClass().getSimpleName(), root);
        String png = System.getProperty("start.png");
        if (png != null) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[start] saved " + png);
        }
    }

    private static void print(String screen, View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("[start] " + screen + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
