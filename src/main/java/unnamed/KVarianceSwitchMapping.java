/*
 * Maps each KVariance ordinal to a switch case number: 1 for INVARIANT, 2 for IN and 3 for OUT. A
 * constant not listed reads as 0.
 */
package unnamed;

import kotlin.reflect.KVariance;

public final class KVarianceSwitchMapping {
    public static final int[] $SwitchMap$kotlin$reflect$KVariance = new int[KVariance.values().length];

    static {
        $SwitchMap$kotlin$reflect$KVariance[KVariance.INVARIANT.ordinal()] = 1;
        $SwitchMap$kotlin$reflect$KVariance[KVariance.IN.ordinal()] = 2;
        $SwitchMap$kotlin$reflect$KVariance[KVariance.OUT.ordinal()] = 3;
    }
}
