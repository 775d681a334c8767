/*
 * Final view model that adds nothing to its BaseViewModel parent.
 */
package app.common;

import com.belnevel.common.base.BaseViewModel;

public final class CommonViewModel extends BaseViewModel {
}
