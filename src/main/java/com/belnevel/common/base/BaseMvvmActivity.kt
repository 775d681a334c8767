package com.belnevel.common.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ralnevan.miuzhenppbcf.databinding.DialogLoadingReceiveBinding
import java.lang.reflect.ParameterizedType

/**
 * Activity基类：VB 由其静态 inflate(LayoutInflater) 创建并设为内容，VM 取自 getViewModelClass()，
 * 然后依次调用 initView 与 observeViewModel。
 */
abstract class BaseMvvmActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mBinding: VB
    lateinit var viewModel: VM

    /** The loading dialog while one is shown. */
    private var loadingDialog: Dialog? = null

    abstract fun getViewModelClass(): Class<VM>

    abstract fun initView(savedInstanceState: Bundle?)

    open fun observeViewModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = inflateBinding()
        setContentView(mBinding.root)
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        initView(savedInstanceState)
        observeViewModel()
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): VB {
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        return bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }

    /**
     * Shows the loading dialog with msg, replacing one already shown. A cancelable dialog calls
     * onLoadingDialogCanceled when the user cancels it.
     */
    @JvmOverloads
    fun showDialog(msg: String = "", cancelable: Boolean = true) {
        dismissDialog()
        if (isFinishing || isDestroyed) return
        val binding = DialogLoadingReceiveBinding.inflate(layoutInflater)
        binding.tvText.text = msg
        loadingDialog = Dialog(this).apply {
            setContentView(binding.root)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(false)
            setOnCancelListener(LoadingDialogCancelListener(this@BaseMvvmActivity))
            show()
        }
    }

    open fun dismissDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = null
    }

    open fun onLoadingDialogCanceled() {
        loadingDialog = null
    }

    override fun onDestroy() {
        dismissDialog()
        super.onDestroy()
    }
}
