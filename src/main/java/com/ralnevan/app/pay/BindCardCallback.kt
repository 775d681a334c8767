package com.ralnevan.app.pay

import androidx.lifecycle.viewModelScope
import app.mine.SignUserHandler
import app.mine.signApply
import com.belnevel.common.bean.CardBean

/**
 * Confirm action of BindCardDialog: applies for signing with the chosen bank, the pay type and VIP
 * package the page was opened with, and the name and ID number typed in the dialog. The answer
 * reaches signUserResult through SignUserHandler.
 */
class BindCardCallback(
    private val card: CardBean,
    private val activity: SelectABankCardActivity
) : (String, String) -> Unit {
    override fun invoke(name: String, idNumber: String) {
        with(activity.viewModel) {
            viewModelScope.ddsafeLaunch(
                { signApply(card.id.orEmpty(), activity.payTypeId, name, idNumber, activity.vipId) },
                SignUserHandler(this)::invoke
            )
        }
    }
}
