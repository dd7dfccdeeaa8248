/*
 * Builds two lookup tables once, at class load, that turn enum ordinals into small case numbers.
 * The first table is sized by the number of n2_2 constants and maps ordinals 1–4 to 1–4. The
 * second is sized by SwitchIndexer.values(5) and maps 0→1, 1→2, 4→3 and 3→4. Slots that are never
 * assigned keep the int default of 0.
 */
package app.flags;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$n2_2 = new int[com.google.android.gms.internal.measurement.n2_2.values().length];
    public static final int[] valueMap;

    static {
        try {
            // Ordinal 0 is never written, so looking it up in this table gives 0.
            $SwitchMap$com$google$android$gms$internal$measurement$n2_2[1] = 1;
        } catch (NoSuchFieldError e) {

        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$n2_2[2] = 2;
        } catch (NoSuchFieldError e) {

        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$n2_2[3] = 3;
        } catch (NoSuchFieldError e) {

        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$n2_2[4] = 4;
        } catch (NoSuchFieldError e) {

        }
        // For example, valueMap[4] reads 3, while valueMap[2] is never set and reads 0.
        valueMap = new int[ordinals.SwitchIndexer.values(5).length];
        try {
            valueMap[0] = 1;
        } catch (NoSuchFieldError e) {

        }
        try {
            valueMap[1] = 2;
        } catch (NoSuchFieldError e) {

        }
        try {
            valueMap[4] = 3;
        } catch (NoSuchFieldError e) {

        }
        try {
            valueMap[3] = 4;
        } catch (NoSuchFieldError e) {

        }
    }
}
