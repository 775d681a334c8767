package com.ralnevan.app.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ralnevan.app.Harness.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevel.common.bean.DuoduoUserInfoBean;
import com.belnevel.common.bean.MaterialItemBean;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.ralnevan.app.Harness;
import com.ralnevan.app.make.TemplateDetailActivity.MediaAdapter.MediaViewHolder;
import com.ralnevan.app.MainActivity;
import com.ralnevan.app.R;
import com.ralnevan.miuzhenppbcf.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import app.dialog2.DialogNavigationKt;
import app.dialog2.MakeConfirmDialog;
import app.dialog2.PermissionDialog;
import app.dialog2.UploadImageDialog;
import app.imagepicker.AppStore;
import app.imagepicker.UserStore;
import app.permission.PermissionType;
import app.user.AppUserUtils;
import stubs.camera.CameraStandInActivity;
import stubs.server.StandInServer;
import stubs.server.VipForTests;

/**
 * The template detail, making (pick, upload, submit), waiting for the result and
 * saving it to the album, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeFlowTest {
    private static final StandInServer SERVER = Harness.SERVER;

    private Application app;

    @Before
    public void startTheApp() {
        app = RuntimeEnvironment.getApplication();
        AppUserUtils.cachedUserInfo = null;
        // The app after a first launch: consent given, the splash logs the device in and goes on.
        AppStore.INSTANCE.putValue(true, AppStore.INSTANCE.privacyAgreedKey);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), Harness.nextStarted(splash).getComponent().getClassName());
        assertTrue(AppUserUtils.getUserInfo() != null && !token().isEmpty());
    }

    @After
    public void settleMedia() {
        Harness.settleMediaWork();
    }

    private static String token() {
        return UserStore.INSTANCE.getString(UserStore.INSTANCE.accessTokenKey);
    }

    /** A VIP with a completed phone login, as the server and the session keep it. */
    private void becomeVipAccount() {
        VipForTests.grant(SERVER, token(), 30);
        UserStore.INSTANCE.putValue(true, "completedAccountLogin");
    }

    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static ActivityController<TemplateDetailActivity> openDetail(String title, long templateId, Long materialConfigId) {
        FragmentActivity host = host();
        DialogNavigationKt.openTemplateDetail(host, DialogNavigationKt.createTemplateArgs(title, templateId, materialConfigId));
        return Robolectric.buildActivity(TemplateDetailActivity.class, Harness.nextStarted(host)).setup();
    }

    private static List<MaterialItemBean> media(TemplateDetailActivity detail) {
        return ((TemplateDetailActivity.MediaAdapter) detail.mBinding.viewPagerMedia.getAdapter()).getItems();
    }

    private static List<Long> ids(List<MaterialItemBean> materials) {
        List<Long> ids = new ArrayList<>();
        for (MaterialItemBean m : materials) {
            ids.add(m.getMaterialConfigId());
        }
        return ids;
    }

    /** A JPEG picture made for the run. */
    private File picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(320, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(40, 120, 200));
        g.fillRect(0, 0, 320, 400);
        g.setColor(Color.ORANGE);
        g.fillOval(80, 100, 160, 200);
        g.dispose();
        File file = new File(app.getCacheDir(), name);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    private static LocalMedia picked(File file, String mimeType) {
        LocalMedia media = LocalMedia.create();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setFileName(file.getName());
        media.setMimeType(mimeType);
        return media;
    }

    /**
     * Up to a picker: the make button, the notice (only before the user's first work; the
     * server keeps this device's user across the tests), the upload sheet and its album or camera.
     */
    private UploadImageDialog openPickerFromMakeButton(TemplateDetailActivity detail, int picker) {
        Harness.tap(detail.mBinding.btnMake);
        if (AppUserUtils.getUserInfo().getProductionCount() == 0L) {
            waitFor("the first-make notice", () -> detail.getSupportFragmentManager().findFragmentByTag("HwMakeNotice") != null);
            MakeConfirmDialog notice = (MakeConfirmDialog) detail.getSupportFragmentManager().findFragmentByTag("HwMakeNotice");
            waitFor("the notice's views", () -> notice.getView() != null);
            Harness.tap(notice.requireView().findViewById(R.id.tvConfirm));
        }
        waitFor("the upload sheet", () -> detail.getSupportFragmentManager().findFragmentByTag("HwUploadImageDialog") != null);
        UploadImageDialog sheet = (UploadImageDialog) detail.getSupportFragmentManager().findFragmentByTag("HwUploadImageDialog");
        waitFor("the upload sheet's views", () -> sheet.getView() != null);
        pickerTapWindowPassed();
        Harness.tap(sheet.requireView().findViewById(picker));
        return sheet;
    }

    /**
     * The picker ignores a launch within 600 ms of the last one on the (per test restarted) clock;
     * a user here comes to it for the first time.
     */
    private static void pickerTapWindowPassed() {
        try {
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, SystemClock.elapsedRealtime() - 1_000);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The album picker the app opened. */
    private static void albumOpened(FragmentActivity from) {
        assertEquals(PictureSelectorSupporterActivity.class.getName(), Harness.nextStarted(from).getComponent().getClassName());
    }

    /** What the album picker hands back when the user picks the file. */
    private static void pick(LocalMedia media) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    /** A VIP picks a picture; it is compressed, uploaded and submitted, and the wait opens. */
    private Intent makeWithPicture(long templateId, long materialConfigId) throws IOException {
        becomeVipAccount();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        TemplateDetailActivity detail = openDetail("模板", templateId, materialConfigId).get();
        waitFor("the template's media and the VIP user", () -> !media(detail).isEmpty() && AppUserUtils.isVip());
        openPickerFromMakeButton(detail, R.id.tvAlbum);
        albumOpened(detail);
        pick(picked(picture("pick-" + materialConfigId + ".jpg"), "image/jpeg"));
        Intent making = Harness.nextStarted(detail);
        assertEquals(MakeIngActivity.class.getName(), making.getComponent().getClassName());
        return making;
    }

    @Test
    public void templateDetailShowsMediaPagesAndThePointCost() {
        // The chosen material first, the next page when the user nears the end.
        ActivityController<TemplateDetailActivity> screen = openDetail("古风写真", 101L, 1003L);
        TemplateDetailActivity detail = screen.get();
        waitFor("page 1", () -> media(detail).size() == 4);
        assertEquals(Long.valueOf(1003L), media(detail).get(0).getMaterialConfigId());
        // An image material shows its picture; no player starts.
        RecyclerView pages = (RecyclerView) detail.mBinding.viewPagerMedia.getChildAt(0);
        waitFor("the picture", () -> pages.findViewHolderForAdapterPosition(0) != null
                && ((MediaViewHolder) pages.findViewHolderForAdapterPosition(0)).coverView.getDrawable() != null);
        MediaViewHolder shown = (MediaViewHolder) pages.findViewHolderForAdapterPosition(0);
        assertTrue(shown.coverView.isShown());
        assertNull(shown.boundKey);
        assertEquals(View.GONE, shown.videoView.getVisibility());
        assertTrue(detail.mBinding.tvEntitlement.getText().toString().contains("6 灵感点"));
        detail.mBinding.viewPagerMedia.setCurrentItem(3, false);
        waitFor("page 2", () -> media(detail).size() == 5);
        assertEquals(List.of(1003L, 1001L, 1002L, 1004L, 1009L), ids(media(detail)));

        // Back on the screen as a VIP, the user info is read again and the free quota is offered.
        becomeVipAccount();
        detail.mBinding.viewPagerMedia.setCurrentItem(1, false);
        screen.pause().resume();
        waitFor("the VIP entitlement", () -> detail.mBinding.tvEntitlement.getText().toString().contains("免费次数"));
    }

    @Test
    public void makeUploadsThePictureAndSubmits() throws IOException {
        Intent making = makeWithPicture(101L, 1001L);
        assertTrue(making.getLongExtra("extra_task_id", 0L) > 0L);
        assertEquals(101L, making.getLongExtra("extra_template_id", 0L));
        assertEquals(1001L, making.getLongExtra("extra_material_config_id", 0L));
    }

    @Test
    public void makeWithTheCameraUploadsThePictureItTook() throws IOException {
        // By the camera: the device's camera app (its stand-in, installed here) takes a picture.
        CameraStandInActivity.install(app);
        System.setProperty("stub.camera.scene", picture("scene.jpg").getAbsolutePath());
        becomeVipAccount();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        TemplateDetailActivity detail = openDetail("模板", 101L, 1002L).get();
        waitFor("the template's media and the VIP user", () -> !media(detail).isEmpty() && AppUserUtils.isVip());
        openPickerFromMakeButton(detail, R.id.tvOpenCamera);

        Activity picker = Robolectric.buildActivity(PictureSelectorTransparentActivity.class, Harness.nextStarted(detail)).setup().get();
        Intent capture = Harness.nextStarted(picker);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        ShadowActivity camera = shadowOf(Robolectric.buildActivity(CameraStandInActivity.class, new Intent(capture)).setup().get());
        assertEquals(Activity.RESULT_OK, camera.getResultCode());
        shadowOf(picker).receiveResult(capture, camera.getResultCode(), camera.getResultIntent());

        Intent making = Harness.nextStarted(detail);
        assertEquals(MakeIngActivity.class.getName(), making.getComponent().getClassName());
        assertEquals(1002L, making.getLongExtra("extra_material_config_id", 0L));
    }

    @Test
    public void makeRefusesWhatIsNotAPicture() throws IOException {
        becomeVipAccount();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        TemplateDetailActivity detail = openDetail("模板", 101L, 1001L).get();
        waitFor("the template's media and the VIP user", () -> !media(detail).isEmpty() && AppUserUtils.isVip());
        openPickerFromMakeButton(detail, R.id.tvAlbum);
        albumOpened(detail);
        File text = new File(app.getCacheDir(), "notes.txt");
        Files.writeString(text.toPath(), "not a picture");
        pick(picked(text, "text/plain"));
        waitFor("the refusal", () -> "仅支持 JPG、JPEG、PNG 图片".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void makeWithoutTheAlbumPermissionSaysSo() {
        becomeVipAccount();
        TemplateDetailActivity detail = openDetail("模板", 101L, 1001L).get();
        waitFor("the template's media and the VIP user", () -> !media(detail).isEmpty() && AppUserUtils.isVip());
        openPickerFromMakeButton(detail, R.id.tvAlbum);
        // The explanation first; opening it asks the system, and the user refuses.
        waitFor("the permission explanation", () -> detail.getSupportFragmentManager().findFragmentByTag("HwPermissionDialog_ALBUM") != null);
        PermissionDialog explanation = (PermissionDialog) detail.getSupportFragmentManager().findFragmentByTag("HwPermissionDialog_ALBUM");
        waitFor("the explanation's views", () -> explanation.getView() != null);
        Harness.tap(explanation.requireView().findViewById(R.id.tvOpen));
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        assertNotNull(asked);
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        waitFor("the refusal", () -> PermissionType.ALBUM.tip.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void makeDialogsARotationRestoresCloseAndTheMakeButtonOpensThemAgain() {
        becomeVipAccount();
        ActivityController<TemplateDetailActivity> screen = openDetail("模板", 101L, 1003L);
        waitFor("the template's media and the VIP user", () -> !media(screen.get()).isEmpty() && AppUserUtils.isVip());
        // Short of the material's 6 points: the points dialog.
        AppUserUtils.getUserInfo().setPointBalance(0);
        Harness.tap(screen.get().mBinding.btnMake);
        closedByARotation(screen, "HwInsufficientPoints");
        // Before the first work: the notice.
        AppUserUtils.getUserInfo().setPointBalance(6);
        AppUserUtils.getUserInfo().setProductionCount(0L);
        Harness.tap(screen.get().mBinding.btnMake);
        closedByARotation(screen, "HwMakeNotice");
        // The upload sheet, and the album permission's explanation over it.
        AppUserUtils.getUserInfo().setPointBalance(6);
        openPickerFromMakeButton(screen.get(), R.id.tvAlbum);
        closedByARotation(screen, "HwPermissionDialog_ALBUM");
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("HwUploadImageDialog"));
    }

    /** The dialog is up; after a rotation, the screen is back with its template and without the dialog. */
    private static void closedByARotation(ActivityController<TemplateDetailActivity> screen, String tag) {
        waitFor(tag, () -> screen.get().getSupportFragmentManager().findFragmentByTag(tag) != null);
        DuoduoUserInfoBean before = AppUserUtils.getUserInfo();
        // The media cache's pictures land first: one that lands on the destroyed screen makes Glide throw.
        Harness.settleMediaWork();
        screen.recreate();
        waitFor("the template and the user read again", () -> !media(screen.get()).isEmpty() && AppUserUtils.getUserInfo() != before);
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void waitShowsTheResultBuiltFromThePicture() throws IOException {
        // The screen polls the server's work until it is done and shows the result.
        Intent making = makeWithPicture(101L, 1001L);
        MakeIngActivity wait = Robolectric.buildActivity(MakeIngActivity.class, making).setup().get();
        assertEquals(View.VISIBLE, wait.mBinding.layoutGenerating.getVisibility());
        waitFor("the result", () -> wait.mBinding.layoutSuccess.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, wait.mBinding.ivResult.getVisibility());
        assertEquals(View.VISIBLE, wait.mBinding.btnSaveAlbum.getVisibility());

        // "拍更多同款" goes back to the same template and material.
        Harness.tap(wait.mBinding.btnSearchMore);
        TemplateDetailArgs again = TemplateDetailArgs.IntentParser.fromIntent(shadowOf(wait).getNextStartedActivity());
        assertEquals(Long.valueOf(101L), again.templateId);
        assertEquals(Long.valueOf(1001L), again.selectedMaterialConfigId);
    }

    @Test
    public void saveAlbumPutsTheResultInMediaStore() throws IOException {
        // The finished picture is downloaded and written into the album.
        Intent making = makeWithPicture(101L, 1001L);
        MakeIngActivity wait = Robolectric.buildActivity(MakeIngActivity.class, making).setup().get();
        waitFor("the result", () -> wait.mBinding.btnSaveAlbum.getVisibility() == View.VISIBLE);
        Harness.tap(wait.mBinding.btnSaveAlbum);
        waitFor("the saved picture", () -> "已下载到相册".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // The album's newest picture, no longer pending, holds the downloaded JPEG.
        ContentResolver resolver = app.getContentResolver();
        long id;
        try (Cursor row = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            assertTrue(row.moveToLast());
            id = row.getLong(0);
            assertTrue(row.getString(1).startsWith("img_"));
        }
        byte[] saved;
        try (InputStream in = resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id))) {
            saved = in.readAllBytes();
        }
        assertNotNull(ImageIO.read(new ByteArrayInputStream(saved)));
    }
}
