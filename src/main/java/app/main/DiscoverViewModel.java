/*
 * Holds the discover screen's observable state: a one-shot UpdateState result and the current pop
 * list.
 */
package app.main;

import androidx.lifecycle.MutableLiveData;

import com.belnevel.common.base.BaseViewModel;
import com.belnevel.common.base.ConsumableEvent;
import com.belnevel.common.bean.DiscoverPopBean;
import com.ralnevan.app.UpdateState;

import java.util.List;

public final class DiscoverViewModel
extends BaseViewModel {

    public final MutableLiveData<ConsumableEvent<UpdateState>> resultLiveData = new MutableLiveData<>();
    /**
     * The callbacks in this package fill this with filtered pops, or with an empty list from the
     * empty and error callbacks.
     */
    public final MutableLiveData<List<DiscoverPopBean>> popsLiveData = new MutableLiveData<>();
}
