package com.ralnevan.app;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import app.display.MediaCache;
import app.display.ViewUtilsKt;
import stubs.server.StandInServer;
import stubs.wechat.WeChatAppStandIn;

/**
 * What the tests share: one stand-in server, started before the app's ApiClient first reads the
 * api.base.url setting, and a way to let the main looper run until the app has done something.
 */
public final class Harness {
    public static final StandInServer SERVER;

    static {
        try {
            SERVER = StandInServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("api.base.url", SERVER.baseUrl());
    }

    private Harness() {
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper with its clock moving, so delayed work runs too; fails after 30 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next screen the activity started, with the main looper's clock moving. */
    public static Intent nextStarted(Activity from) {
        Intent[] started = new Intent[1];
        waitFor("the next screen", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** A user's tap: the app lets one click through per 500 ms window, so the window is reset. */
    public static void tap(View view) {
        ViewUtilsKt.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * WeChat (its stand-in, which the test installed) takes the request the app sent it and
     * answers; returns the intent of WeChat's answer to the app.
     */
    public static Intent weChatAnswer(Activity from) {
        Intent[] request = new Intent[1];
        waitUntil("the request to WeChat", () -> (request[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertTrue(WeChatAppStandIn.answer(from, request[0]));
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Called after each test that shows media: the media cache's downloads and background work end
     * and their results run on the main looper now. A result posted after the test would run in the
     * next test's start, before that test has its application.
     */
    public static void settleMediaWork() {
        ThreadPoolExecutor executor;
        Map<?, ?> pending;
        try {
            Field field = MediaCache.class.getDeclaredField("executor");
            field.setAccessible(true);
            executor = (ThreadPoolExecutor) field.get(null);
            field = MediaCache.class.getDeclaredField("pendingRequests");
            field.setAccessible(true);
            pending = (Map<?, ?>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        do {
            waitUntil("the media cache's work", () -> pending.isEmpty() && executor.getActiveCount() == 0 && executor.getQueue().isEmpty());
        } while (!shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The app's screen that an intent reaches through the manifest (an alias reaches its target). */
    public static String screenOf(Intent intent) throws PackageManager.NameNotFoundException {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        return info.targetActivity != null ? info.targetActivity : info.name;
    }
}
