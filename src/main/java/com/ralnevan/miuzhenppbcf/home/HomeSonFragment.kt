/*
 * Shows one home tab as a vertical list of template sections, each holding a horizontal row of
 * material covers. startOperate wires up the list and starts the first fetch. The fetch posts into
 * the view model's templates LiveData, and its observer drops templates that have no materials and
 * rebuilds SectionAdapter. Taps come back through the two fragment functions handed to
 * SectionAdapter. These pick a type id and open either the template list screen or the template
 * detail. The "type" argument read at start decides both the fetch type and the fallback type id.
 */
package com.ralnevan.miuzhenppbcf.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display.MediaCache
import app.display.loadImage
import app.display.restartAnimation
import app.display.setOnFastClickListener
import app.display.setViewVisible
import app.dialog2.DialogNavigationKt
import app.dialog2.TemplateCache
import app.home.template.TemplateListWithMaterialsFetch
import app.user.AppUserUtils
import com.belnevel.common.base.BaseFragment
import com.belnevel.common.bean.MaterialItemBean
import com.belnevel.common.bean.TemplateDetailVO
import com.belnevel.common.bean.TemplateWithMaterialsBean
import com.hjq.toast.Toaster
import com.ralnevan.app.R
import com.ralnevan.miuzhenppbcf.databinding.FragmentVideoSonBinding
import com.ralnevan.app.make.HwFeatureActivity
import com.ralnevan.app.make.TemplateDetailArgs
import com.ralnevan.app.pay.PayActivity
import dictionary.cache.DictionaryCache

class HomeSonFragment : BaseFragment<FragmentVideoSonBinding, HomeViewModel>()  {

    /**
     * Held by the fragment rather than the view, so it outlives a destroyed view; onDestroyView
     * detaches it from the RecyclerView.
     */
    private val sectionAdapter: SectionAdapter by lazy {
        SectionAdapter(::openTemplateList, ::openTemplateDetail)
    }

    /**
     * Starts at 0 so the first throttled check always passes.
     */
    private var lastRefreshAt = 0L
    private var currentType = "video"
    private var pendingRefresh = false
    /**
     * Stays false until startOperate runs; until then refresh requests are only recorded in
     * pendingRefresh.
     */
    private var viewReady = false

    /**
     * Throttles refreshes to one per 30 seconds after the last one. For example, with the last
     * refresh at 100000 ms and now at 120000 ms, the gap of 20000 is below 30000 and nothing is
     * fetched.
     */
    fun refreshIfNeeded() {
        if (!viewReady) {
            pendingRefresh = true
            return
        }
        val now = System.currentTimeMillis()
        if (now - lastRefreshAt < 30_000L) return
        refreshTemplateData()
    }



    companion object {
        // ClickDispatcher case 10 and the VIP entry open the pay page.
        @JvmStatic
        fun onVipEntryClick(fragment: HomeSonFragment, view: View?) =
            fragment.startActivity(Intent(fragment.requireActivity(), PayActivity::class.java))
    }

    fun openTemplateDetail(template: TemplateWithMaterialsBean, material: MaterialItemBean) {
        // A missing id becomes -1 and hits the same rejection as a negative id, showing a toast
        // instead of opening anything.
        val templateId = template.templateId ?: -1L
        if (templateId <= -1L) {
            Toaster.show("模板不存在")
            return
        }
        // The title falls back from the material name to the template name, then to a fixed
        // default, skipping blank values.
        val selectedName = material.materialName.orEmpty()
        val title = if (selectedName.isBlank()) {
            val templateName = template.templateName.orEmpty()
            if (templateName.isBlank()) "模板详情" else templateName
        } else {
            selectedName
        }


        // An explicit template type of 1 or 2 wins. Otherwise the tab decides: "image" gives 1,
        // and any other tab, such as "video" with a null type, gives 2.
        val typeId = when {
            template.type == 1L || template.type == 2L -> template.type!!
            currentType == "image" -> 1L
            else -> 2L
        }

        DialogNavigationKt.openTemplateDetail(
            requireActivity(),
            TemplateDetailArgs(
                title,
                templateId,
                material.materialConfigId,
                typeId,
                null,
                null,
                null,
                "HOME_GROUP"
            )
        )
    }

    fun openTemplateList(template: TemplateWithMaterialsBean) {
        val title = template.templateName.orEmpty().let {
            if (it.isBlank()) "模板" else it
        }
        val detail = template.toDetailVO()
        val detailId = detail.templateId
        // The detail is cached only when the id is present and not negative. A null id still
        // launches the list screen, just without a cache entry.
        if (detailId != null && detailId > -1L) {
            TemplateCache.detailCache[detailId] = detail
        }
        val typeId = when {
            template.type == 1L || template.type == 2L -> template.type!!
            currentType == "image" -> 1L
            else -> 2L
        }
        HwFeatureActivity.launch(requireActivity(),typeId, title, template.templateId,false)
    }

    private fun refreshTemplateData() {
        // The timestamp is set when the request starts, not when it finishes, so a slow or failed
        // fetch still counts toward the 30-second throttle.
        lastRefreshAt = System.currentTimeMillis()
        val typeId = if (currentType == "image") {
            1L
        } else {
            2L
        }
        fetchTemplateListWithMaterials(typeId)
    }

    private fun fetchTemplateListWithMaterials(typeId: Long) {
        val viewModel = viewModel
        with(viewModel) {
            viewModelScope.ddsafeLaunch(
                block = { TemplateListWithMaterialsFetch(viewModel, typeId).fetch() },
                onSuccess = { templates.postValue(it.data.orEmpty()) },
                // A failed fetch posts an empty list, so the tab shows no stale sections.
                onFailure = { templates.postValue(emptyList()) }
            )
        }
    }

    /**
     * Holds the last filtered list rendered, so that an equal repost can skip the rebuild.
     */
    private var currentTemplateList: List<TemplateWithMaterialsBean>? = null

    private fun renderTemplateSections(list: List<TemplateWithMaterialsBean>) {
        sectionAdapter.sections.clear()
        // Templates with null or empty materials are filtered out again here, so direct callers
        // get the same rule as the observer.
        sectionAdapter.sections.addAll(list.filter { !it.materials.isNullOrEmpty() })
        sectionAdapter.notifyDataSetChanged()
    }

    override fun observeViewModel() {
        viewModel.templates.observe(viewLifecycleOwner) { list ->
            val filtered = list.filter { !it.materials.isNullOrEmpty() }
            // This is list equality, so the outcome depends on the elements' equals. When the
            // lists match, the existing sections are only rebound, not replaced.
            if (filtered == currentTemplateList) {
                sectionAdapter.notifyDataSetChanged()
                return@observe
            }
            currentTemplateList = filtered
            renderTemplateSections(filtered)
        }

    }

    override fun clickListener() {
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    /**
     * The VIP entry is shown or hidden on every resume, so a change in VIP status shows up on
     * return to this tab.
     */
    override fun onResume() {
        super.onResume()
        //如果是vip就隐藏，否则显示
        if(!AppUserUtils.isVip()){
            mBinding.llVipEntry.setViewVisible(true);
        }else{
            mBinding.llVipEntry.setViewVisible(false);
        }

    }

    override fun onDestroyView() {
        // Clearing the adapter before the view goes away unregisters the RecyclerView from the
        // longer-lived sectionAdapter.
        mBinding.rcvList.adapter = null
        super.onDestroyView()
    }

    override fun startOperate() {
        // Set first, so any refreshIfNeeded call from here on runs the throttle check instead of
        // only setting the flag.
        viewReady = true
        // A missing argument or "type" key makes this a video tab.
        currentType = arguments?.getString("type") ?: "video"
        mBinding.rcvList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rcvList.adapter = sectionAdapter
        mBinding.llVipEntry.setOnFastClickListener { onVipEntryClick(this, it) }
        refreshTemplateData()
        if (pendingRefresh) {
            pendingRefresh = false
            refreshIfNeeded()
        }
        mBinding.tvMgg.text= getVipTrialText()

    }

    class SectionAdapter(
        private val onMoreClick: (TemplateWithMaterialsBean) -> Unit,
        private val onMaterialClick: (TemplateWithMaterialsBean, MaterialItemBean) -> Unit
    ) : RecyclerView.Adapter<SectionAdapter.SectionViewHolder>() {
        /**
         * The fragment fills and clears this list directly and then calls notifyDataSetChanged
         * itself.
         */
        val sections: ArrayList<TemplateWithMaterialsBean> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_template_section, parent, false)
            return SectionViewHolder(view)
        }

        override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
            val section = sections[position]
            val title = section.templateName.orEmpty()
            holder.titleText.text = if (title.isBlank()) "模板" else title
            holder.moreButton.setOnFastClickListener {
                onMoreClick(section)
            }

            // Each row holder keeps its own MaterialAdapter and horizontal layout manager, made on
            // first bind and reused when the holder is rebound to another section.
            var adapter = holder.materialsList.adapter as? MaterialAdapter
            if (adapter == null) {
                adapter = MaterialAdapter(onMaterialClick)
                holder.materialsList.layoutManager =
                    LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
                holder.materialsList.adapter = adapter
            }

            adapter.bind(section, section.materials.orEmpty())
        }

        override fun getItemCount(): Int = sections.size

        class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val titleText: TextView = itemView.findViewById<TextView>(R.id.tvSectionTitle)!!
            val moreButton: TextView = itemView.findViewById<TextView>(R.id.tvAll)!!
            val materialsList: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rvMaterials)!!
        }
    }

    class MaterialAdapter(
        private val onMaterialClick: (TemplateWithMaterialsBean, MaterialItemBean) -> Unit
    ) : RecyclerView.Adapter<MaterialAdapter.MaterialViewHolder>() {
        /**
         * Stays null until bind is called; rows bound before then are left unchanged.
         */
        private var template: TemplateWithMaterialsBean? = null
        val materials: ArrayList<MaterialItemBean> = ArrayList()

        fun bind(template: TemplateWithMaterialsBean, materials: List<MaterialItemBean>) {
            this.template = template
            this.materials.clear()
            this.materials.addAll(materials)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_template_material, parent, false)
            return MaterialViewHolder(view)
        }

        /**
         * Restarts the cover's animation each time a row comes back on screen.
         */
        override fun onViewAttachedToWindow(holder: MaterialViewHolder) {
            super.onViewAttachedToWindow(holder)
            holder.cover.restartAnimation()
        }

        override fun onViewRecycled(holder: MaterialViewHolder) {
            // Releases the cover from MediaCache and clears its drawable before the holder is
            // reused, so a recycled row does not keep the old image.
            MediaCache.release(holder.cover)
            holder.cover.setImageDrawable(null)
            super.onViewRecycled(holder)
        }

        override fun onBindViewHolder(holder: MaterialViewHolder, position: Int) {
            val material = materials[position]
            // Without a bound template the row is left as it was and gets no click handler.
            val template = template ?: return
            val titleSource = material.materialName.orEmpty().let {
                if (it.isBlank()) template.templateName.orEmpty() else it
            }
            holder.nameText.text = if (titleSource.isBlank()) "模板详情" else titleSource
            holder.cover.loadImage(
                key = material.coverKey(),
                url = material.coverUrl(),
                placeholder = material.materialConfigId ?: material.materialId
            )
            holder.newTag.setViewVisible(material.isNew)
            holder.itemView.setOnFastClickListener {
                onMaterialClick(template, material)
            }
        }

        override fun getItemCount(): Int = materials.size

        class MaterialViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val cover: ImageView = itemView.findViewById<ImageView>(R.id.ivCover)!!
            val newTag: TextView = itemView.findViewById<TextView>(R.id.tvNew)!!
            val nameText: TextView = itemView.findViewById<TextView>(R.id.tvName)!!
        }
    }

    private fun getVipTrialText(): String {
        // Uses the last "vip_text" dictionary entry. Its description is trimmed, and a missing or
        // blank description falls back to a fixed default text.
        val entry = DictionaryCache.findLastEntry("vip_text")
        val description = entry?.description?.trim().orEmpty()
        return if (description.isBlank()) "免广告" else description
    }

    /**
     * Copies only the id, name and materials into the detail object that openTemplateList caches.
     */
    private fun TemplateWithMaterialsBean.toDetailVO(): TemplateDetailVO {
        return TemplateDetailVO(
            templateId = templateId,
            templateName = templateName,
            materials = materials
        )
    }

}
