/*
 * Adapts HwFeatureActivity.openMaterialDetail(int, MaterialItemBean) into a two-argument function
 * bound to one activity. Calls pass a position and the material to show.
 */
package com.ralnevan.app.make;

import com.belnevel.common.bean.MaterialItemBean;

public final class MaterialDetailHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public MaterialDetailHandler(HwFeatureActivity activity) {
        super(2, activity, HwFeatureActivity.class, "openMaterialDetail", "openMaterialDetail(ILcom/belnevel/common/bean/MaterialItemBean;)V", 0);
    }

    @Override
    public final Object invoke(Object num, Object materialItemBean) {
        int position = ((Number) num).intValue();
        MaterialItemBean material = (MaterialItemBean) materialItemBean;
        // Rejects a null material before the activity is called, naming the parameter p1, so
        // openMaterialDetail never receives null through this path.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(material, "p1");
        ((HwFeatureActivity) this.receiver).openMaterialDetail(position, material);
        return kotlin.Unit.INSTANCE;
    }
}
