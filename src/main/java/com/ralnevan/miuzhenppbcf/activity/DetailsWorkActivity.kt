package com.ralnevan.miuzhenppbcf.activity

import android.os.Bundle
import android.view.View
import app.click.ViewClickDispatcher
import app.display.loadImage
import app.display.setOnFastClickListener
import app.image.ImageDownloader
import app.main.ClickDispatcher
import app.mine.MineViewModel
import com.belnevel.common.base.BaseMvvmActivity
import com.ralnevan.app.make.HwFeatureActivity
import com.ralnevan.miuzhenppbcf.databinding.ActivityDetailsWorkBinding

/**
 * 作品详情：展示作品图（[EXTRA_IMAGE_URL]），可保存到相册，或去视频模板生成视频。
 */
class DetailsWorkActivity : BaseMvvmActivity<ActivityDetailsWorkBinding, MineViewModel>() {

    private val imageUrl by lazy { intent.getStringExtra(EXTRA_IMAGE_URL).orEmpty() }

    override fun getViewModelClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivResult.loadImage(imageUrl, imageUrl)
        setOnFastClickListener(ViewClickDispatcher(5, this), mBinding.saveTheAlbum)
        setOnFastClickListener(ClickDispatcher(2, this), mBinding.generateVideo)
    }

    companion object {
        const val EXTRA_IMAGE_URL = "extra_image_url"

        /** 保存到相册 */
        @JvmStatic
        fun onViewClick(activity: DetailsWorkActivity, v: View?) =
            ImageDownloader.downloadAndSaveImage(activity, activity.imageUrl)

        /** 生成视频：打开视频模板列表 */
        @JvmStatic
        fun onGenerateClick(activity: DetailsWorkActivity, v: View?) = HwFeatureActivity.launch(activity, 2L, null)
    }
}
