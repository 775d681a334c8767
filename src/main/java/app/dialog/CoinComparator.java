package app.dialog;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/** Orders pentacle tiers by ascending coin amount. */
public final class CoinComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Both arguments are cast, so any element other than PentacleBean throws
        // ClassCastException.
        return ComparisonsKt.compareValues(((StarCoinDepositDialog.PentacleBean) t).coin, ((StarCoinDepositDialog.PentacleBean) t2).coin);
    }
}
