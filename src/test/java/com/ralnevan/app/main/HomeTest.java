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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.dialog.DiscoverPopDialog;
import app.dialog.UpdateVersionDialog;
import app.dialog2.TemplateCache;

/** J8, J9, J10: the discover home, the recommended pop-up, the video and image tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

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
        Harness.waitUntil("the video sections", () -> sections(main.videoFragment).size() == 2);
        assertEquals(List.of("动感视频", "节日祝福"), sections(main.videoFragment));
        Harness.tap(main.mBinding.llImage);
        Harness.waitUntil("the image sections", () -> sections(main.imageFragment).size() == 2);
        assertEquals(List.of("古风写真", "艺术头像"), sections(main.imageFragment));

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
}
