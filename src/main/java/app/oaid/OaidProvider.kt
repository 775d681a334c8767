package app.oaid

import com.umeng.commonsdk.listener.OnGetOaidListener

/**
 * Hands the OAID that UMConfigure.getOaid delivers to onOaid, or calls onEmpty when it delivers
 * none.
 */
class OaidProvider(
    private val onEmpty: () -> Unit,
    private val onOaid: (String) -> Unit,
) : OnGetOaidListener {
    override fun onGetOaid(oaid: String?) {
        if (oaid.isNullOrBlank()) onEmpty() else onOaid(oaid)
    }
}
