/*
 * A screen fragment that observes nothing and sets no click handlers. When it starts, it moves the
 * title and the VIP control below the status bar by setting each one's top margin to a fixed
 * dimension plus the status bar height.
 */
package com.ralnevan.miuzhenppbcf.computer

import androidx.constraintlayout.widget.ConstraintLayout
import app.common.CommonViewModel
import app.display.getStatusBarHeight
import com.belnevel.common.base.BaseFragment
import com.ralnevan.app.R
import com.ralnevan.miuzhenppbcf.databinding.FragmentComputerBinding

class ComputerFragment  :BaseFragment<FragmentComputerBinding, CommonViewModel>(){

    override fun getViewModelClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }

    override fun observeViewModel() {
    }

    override fun clickListener() {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun startOperate() {
        // The cast requires the title's parent to be a ConstraintLayout. The params are assigned
        // back to the view so that the new margin takes effect in the next layout.
        val lp: ConstraintLayout.LayoutParams = mBinding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = resources.getDimensionPixelSize(R.dimen.dp_6) + requireActivity().getStatusBarHeight()
        mBinding.tvTitle.layoutParams = lp


    // The VIP control gets the same offset as the title, so both sit at the same height below the
    // status bar.
    val lp2: ConstraintLayout.LayoutParams = mBinding.calVip.layoutParams as ConstraintLayout.LayoutParams
    lp2.topMargin = resources.getDimensionPixelSize(R.dimen.dp_6) + requireActivity().getStatusBarHeight()
        mBinding.calVip.layoutParams = lp2
    }
}
