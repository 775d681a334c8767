package com.belnevel.common.base

import androidx.fragment.app.DialogFragment

/**
 * Dialog基类：子类在 onCreateView 中自行创建绑定，在 onStart 中设置窗口。
 */
abstract class BaseDialogFragment : DialogFragment()
