package com.ralnevan.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ralnevan.app.Harness.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevel.common.bean.DiscoverBannerBean;
import com.belnevel.common.bean.HotConfigBean;
import com.belnevel.common.bean.MaterialItemBean;
import com.belnevel.common.bean.TemplateWithMaterialsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnevan.app.Harness;
import com.ralnevan.app.MainActivity;
import com.ralnevan.app.R;
import com.ralnevan.app.make.HwFeatureActivity;
import com.ralnevan.app.make.TemplateDetailActivity;
import com.ralnevan.app.make.TemplateDetailArgs;
import com.ralnevan.miuzhenppbcf.home.HomeFragment;
import com.ralnevan.miuzhenppbcf.home.HomeSonFragment;
import com.ralnevan.miuzhenppbcf.webview.WebViewActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.dialog.DiscoverPopDialog;
import app.dialog.UpdateVersionDialog;
import app.dialog2.TemplateCache;
import app.dialog2.TemplateDetailPageState;

/** The discover home, the recommended pop-up, the video and image tabs, the header's feature grids. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void settleMedia() {
        Harness.settleMediaWork();
    }

    private static List<Long> hotIds(HomeFragment home) {
        List<Long> ids = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) home.mBinding.rcvHotList.getAdapter()).getItems()) {
            ids.add(((HotConfigBean) item).getMaterialConfigId());
        }
        return ids;
    }

    /** Lets the main looper run with its clock moving (the refresh layout animates) until the condition holds. */
    private static View shown(RecyclerView list, int position) {
        Harness.waitUntil("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TemplateDetailArgs detailOpened(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TemplateDetailActivity.class.getName(), next.getComponent().getClassName());
        return TemplateDetailArgs.IntentParser.fromIntent(next);
    }

    @Test
    public void homeShowsTheServersBannersAndHotItemsPageByPage() {
        MainActivity main = MainScreenTest.startMain().get();
        HomeFragment home = main.homeFragment;
        SmartRefreshLayout refresh = home.mBinding.refreshLayout;
        Banner<?, ?> banner = home.requireView().findViewById(R.id.vpBanner);
        // The banners whose time window holds now, and the first page of hot items.
        Harness.waitUntil("the banners", () -> banner.getAdapter() != null && banner.getRealCount() == 4);
        List<Long> bannerIds = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            bannerIds.add(((DiscoverBannerBean) banner.getAdapter().getData(i)).getId());
        }
        assertEquals(List.of(1L, 2L, 3L, 4L), bannerIds);
        Harness.waitUntil("the hot items", () -> hotIds(home).size() == 4);
        assertEquals(List.of(1001L, 2001L, 1005L, 2002L), hotIds(home));
        // Their pictures, fetched from the server, show.
        ImageView bannerPicture = (ImageView) shown((RecyclerView) banner.getViewPager2().getChildAt(0), banner.getCurrentItem());
        ImageView hotCover = shown(home.mBinding.rcvHotList, 0).findViewById(R.id.ivCover);
        waitFor("the banner picture", () -> bannerPicture.getDrawable() != null);
        waitFor("the hot cover", () -> hotCover.getDrawable() != null);
        assertTrue(hotCover.isShown());
        // Every card, in both columns, shows its name beneath its cover.
        for (int i = 0; i < 4; i++) {
            View name = shown(home.mBinding.rcvHotList, i).findViewById(R.id.tvName);
            assertTrue("the name of card " + i, name.isShown() && name.getHeight() > 0);
        }

        assertTrue(refresh.autoLoadMore());
        waitFor("page 2", () -> hotIds(home).size() == 6 && refresh.getState() == RefreshState.None);
        assertEquals(List.of(1003L, 2004L), hotIds(home).subList(4, 6));
        // Page 3 is empty: the list ends there and loads no more.
        assertTrue(refresh.autoLoadMore());
        waitFor("page 3", () -> refresh.getState() == RefreshState.None);
        assertEquals(6, hotIds(home).size());
        assertFalse(refresh.autoLoadMore());

        // A pull to refresh starts again from page 1.
        assertTrue(refresh.autoRefresh());
        waitFor("page 1 again", () -> hotIds(home).size() == 4 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());

        // A hot item opens its template on that material.
        Harness.tap(shown(home.mBinding.rcvHotList, 1));
        TemplateDetailArgs args = detailOpened(main);
        assertEquals(Long.valueOf(201L), args.templateId);
        assertEquals(Long.valueOf(2001L), args.selectedMaterialConfigId);
    }

    @Test
    public void bannersOpenTheirWebPageOrTemplate() {
        MainActivity main = MainScreenTest.startMain().get();
        Banner<?, ?> banner = main.homeFragment.requireView().findViewById(R.id.vpBanner);
        Harness.waitUntil("the banners", () -> banner.getAdapter() != null && banner.getRealCount() == 4);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);

        // Banner 1 is a web page.
        Harness.tap(shown(pages, banner.getCurrentItem()));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Harness.SERVER.baseUrl() + "files/page-activity.html", web.getStringExtra("extra_url"));

        // Banner 2 is a template, opened on its material.
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        Harness.tap(shown(pages, banner.getCurrentItem()));
        TemplateDetailArgs args = detailOpened(main);
        assertEquals(Long.valueOf(101L), args.templateId);
        assertEquals(Long.valueOf(1001L), args.selectedMaterialConfigId);
    }

    @Test
    public void cancellingTheUpdateShowsThePopUpWhoseCardOpensTheTemplate() {
        MainActivity main = MainScreenTest.startMain().get();
        UpdateVersionDialog update = MainScreenTest.updateDialog(main);
        // The pop-up waits for the update dialog.
        assertNull(main.homeFragment.getChildFragmentManager().findFragmentByTag("HwDiscoverRecommendDialog"));

        Harness.tap(update.binding.tvCancel);
        DiscoverPopDialog pop = MainScreenTest.popUp(main.homeFragment);
        DiscoverPopDialog.PopAdapter cards = (DiscoverPopDialog.PopAdapter) pop.binding.viewPager.getAdapter();
        assertEquals(1, cards.getItemCount());
        assertEquals(Long.valueOf(2001L), cards.items.get(0).getMaterialConfigId());

        // The selected card plays its video, fetched from the server.
        RecyclerView pages = (RecyclerView) pop.binding.viewPager.getChildAt(0);
        View card = shown(pages, 0);
        DiscoverPopDialog.PopAdapter.PopViewHolder holder = (DiscoverPopDialog.PopAdapter.PopViewHolder) pages.getChildViewHolder(card);
        Harness.waitUntil("the card's video", () -> holder.videoView.getVisibility() == View.VISIBLE);

        Harness.tap(holder.binding.btnMake);
        TemplateDetailArgs args = detailOpened(main);
        assertEquals(Long.valueOf(201L), args.templateId);
        assertEquals(Long.valueOf(2001L), args.selectedMaterialConfigId);
        Harness.waitUntil("the pop-up closed", () -> main.homeFragment.getChildFragmentManager().findFragmentByTag("HwDiscoverRecommendDialog") == null);
    }

    private static List<String> sections(HomeSonFragment tab) {
        List<String> names = new ArrayList<>();
        for (TemplateWithMaterialsBean t : ((HomeSonFragment.SectionAdapter) tab.mBinding.rcvList.getAdapter()).getSections()) {
            names.add(t.getTemplateName());
        }
        return names;
    }

    @Test
    public void videoAndImageTabsListTheirSectionsAndAllOpensTheGrid() {
        MainActivity main = MainScreenTest.startMain().get();
        Harness.tap(main.mBinding.llComputer);
        Harness.waitUntil("the video sections", () -> sections(main.videoFragment).size() == 5);
        assertEquals(List.of("动感视频", "节日祝福", "数字人", "视频写真", "照片跳舞"), sections(main.videoFragment));
        Harness.tap(main.mBinding.llImage);
        Harness.waitUntil("the image sections", () -> sections(main.imageFragment).size() == 4);
        assertEquals(List.of("古风写真", "艺术头像", "图片写真", "趣味头像"), sections(main.imageFragment));

        // "All" of a section opens the feature grid of that template.
        View section = shown(main.imageFragment.mBinding.rcvList, 1);
        Harness.tap(section.findViewById(R.id.tvAll));
        Intent grid = shadowOf(main).getNextStartedActivity();
        assertEquals(HwFeatureActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals(102L, grid.getLongExtra("extra_template_id", 0L));
        assertEquals(1L, grid.getLongExtra("extra_template_type", 0L));
        assertTrue(TemplateCache.detailCache.containsKey(102L));

        // A material opens its template's detail.
        Harness.tap(shown(section.findViewById(R.id.rvMaterials), 1));
        TemplateDetailArgs args = detailOpened(main);
        assertEquals(Long.valueOf(102L), args.templateId);
        assertEquals(Long.valueOf(1006L), args.selectedMaterialConfigId);
    }

    private static TemplateDetailPageState page(long templateId, long type, Integer sex) {
        return TemplateCache.pageStateCache.get(TemplateCache.buildCacheKey(templateId, type, sex, "FEATURE_LIST"));
    }

    private static List<Long> ids(TemplateDetailPageState page) {
        List<Long> ids = new ArrayList<>();
        for (MaterialItemBean m : page.detail.getMaterials()) {
            ids.add(m.getMaterialConfigId());
        }
        return ids;
    }

    /** A tap on a header entry of the home page opens its feature grid. */
    private static HwFeatureActivity openHeaderEntry(MainActivity main, int entry) {
        Harness.tap(main.homeFragment.requireView().findViewById(entry));
        return Robolectric.buildActivity(HwFeatureActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void headerEntriesOpenTheirFeatureGridsPageByPage() {
        // Each header entry opens its template's grid (the server's templates 1-5).
        MainActivity main = MainScreenTest.startMain().get();
        int[][] entries = {{R.id.v_click_digital_human, 1, 2}, {R.id.v_click_photo_dance, 3, 2},
                {R.id.v_click_image_portrait, 4, 1}, {R.id.v_click_video_portrait, 2, 2}, {R.id.v_click_chat, 5, 1}};
        for (int[] entry : entries) {
            openHeaderEntry(main, entry[0]);
            waitFor("the grid of template " + entry[1], () -> page(entry[1], entry[2], entry[1] == 5 ? null : 2) != null);
        }

        // With the sex tabs: template 1's female and male materials (sex 0 suits both), paged.
        HwFeatureActivity grid = openHeaderEntry(main, R.id.v_click_digital_human);
        assertEquals(List.of(3001L, 3002L, 3005L, 3006L), ids(page(1L, 2, 2)));
        grid.loadMoreFeatureData(2);
        waitFor("the female page 2", () -> page(1L, 2, 2).loadedPage == 2);
        assertEquals(3007L, (long) ids(page(1L, 2, 2)).get(4));
        Harness.tap(grid.mBinding.tvMale);
        waitFor("the male page", () -> page(1L, 2, 1) != null);
        assertEquals(List.of(3003L, 3004L, 3005L, 3006L), ids(page(1L, 2, 1)));

        // A material opens its template's detail on that material.
        grid.openMaterialDetail(1, page(1L, 2, 1).detail.getMaterials().get(1));
        TemplateDetailArgs args = TemplateDetailArgs.IntentParser.fromIntent(shadowOf(grid).getNextStartedActivity());
        assertEquals(Long.valueOf(1L), args.templateId);
        assertEquals(Long.valueOf(3004L), args.selectedMaterialConfigId);
        assertEquals(Integer.valueOf(1), args.sex);

        // Without tabs: template 5's materials, four a page, until an empty page ends the paging.
        HwFeatureActivity all = openHeaderEntry(main, R.id.v_click_chat);
        assertEquals(4, page(5L, 1, null).detail.getMaterials().size());
        all.loadMoreFeatureData(3);
        waitFor("page 2", () -> page(5L, 1, null).detail.getMaterials().size() == 5);
        all.loadMoreFeatureData(3);
        waitFor("the empty page", () -> page(5L, 1, null).noMoreData);
        assertEquals(3, page(5L, 1, null).loadedPage);
    }
}
