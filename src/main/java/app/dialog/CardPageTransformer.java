/*
 * A ViewPager2 transformer that gives pages a stacked-card look. Each page's scale, alpha and
 * horizontal shift come from its distance to the centre. It reads the owning dialog's context for
 * the dp conversion, so requireContext throws if the owner is detached while pages are laid out.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import app.display.DisplayUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CardPageTransformer implements ViewPager2.PageTransformer {

    public final DiscoverPopDialog owner;

    public CardPageTransformer(DiscoverPopDialog owner) {
        this.owner = owner;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        DiscoverPopDialog owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(page, "page");

        float factor = Math.abs(position);
        float factor2 = factor > 1.0f ? 1.0f : factor;
        // The distance is clamped to 1, so step runs from 1 at the centre down to 0. Position 0
        // gives scale 1 and alpha 1, ±0.5 gives scale 0.925 and alpha 0.75, and ±1 or beyond gives
        // 0.85 and 0.5.
        float step = (1.0f - factor2);

        // 缩放
        float scale = 0.85f + 0.15f * step;
        page.setScaleX(scale);
        page.setScaleY(scale);

        // 透明度
        page.setAlpha(0.5f + 0.5f * step);

        // 平移，制造层叠
        Context requireContext = owner.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // This value is not clamped. A page at position 1 moves 8dp left, one at -2 moves 16dp
        // right, so neighbours are pulled toward the centre card.
        page.setTranslationX(-position * DisplayUtilsKt.dpToPx(requireContext, 8));
    }
}
