/*
 * Maps two numbers, the index passed to the base constructor and the variant kept here, to a fixed
 * sequence of slot-building calls on the inherited add methods. Both fields are final and every
 * call takes only constants, so slotCount() and layout() give the same result each time they run
 * on one instance. slotCount() reports how many explicit index cases the variant's branch of
 * layout() has, so each index from 0 to slotCount() - 1 reaches a written preset.
 */
package app.layout;

import layoutbase.BaseLayout;

/**
 * An instance draws one preset, fixed by variant and the inherited index at construction.
 */
public final class VariantLayout extends BaseLayout {

    /**
     * Values 0 to 6 have their own branches in layout(), and any other value, negative included,
     * takes the outer default branch.
     */
    public final int variant;

    /**
     * Neither argument is range-checked. Out-of-range values land in a default branch or, for
     * variants 0, 3 and 5, produce no calls at all.
     */
    public VariantLayout(int index, int variant) {
        super(index);
        // slotCount() and layout() both branch on variant; the base constructor calls neither.
        this.variant = variant;
    }

    /**
     * Returns the explicit case count of the matching layout() branch, e.g. 11 for variant 0,
     * whose cases run 0 to 10.
     */
    @Override
    public final int slotCount() {
        switch (variant) {
            case 1:
                return 17;
            case 2:
                return 8;
            case 3:
                return 8;
            case 5:
                return 9;
            case 6:
                return 13;
            case 0:
                return 11;
            // Covers variant 4 and every unlisted variant, since the case 4 branch and the outer
            // default branch each list six index cases, 0 to 5.
            default:
                return 6;
        }
    }

    // variant picks the preset family, index the arrangement within it
    @Override
    public final void layout() {
        // The second argument of addRatioSlot and the third of addSlot are only ever 1 or 2, and
        // many presets come in pairs that swap them together (the 1/2 swap), as variant 2 cases 1
        // and 3 do.
        switch (variant) {

            case 0: {
                // With no default here, an index outside 0 to 10 issues no calls for this variant.
                switch (index) {
                    case 0:
                        addSpan(0, 3, 1);
                        break;

                    case 1:
                        addSpan(0, 1, 3);
                        break;

                    // After the plain slot, the first argument steps down 3, 2, 1, 0 while the
                    // ratio steps down 0.8, 0.6, 0.4, 0.2.
                    case 2:
                        addSlot(0, 4, 2);
                        addRatioSlot(3, 1, 0.8f);
                        addRatioSlot(2, 1, 0.6f);
                        addRatioSlot(1, 1, 0.4f);
                        addRatioSlot(0, 1, 0.2f);
                        break;

                    // The 1/2 swap of case 2, keeping its ratio sequence.
                    case 3:
                        addSlot(0, 4, 1);
                        addRatioSlot(3, 2, 0.8f);
                        addRatioSlot(2, 2, 0.6f);
                        addRatioSlot(1, 2, 0.4f);
                        addRatioSlot(0, 2, 0.2f);
                        break;

                    // Same first arguments as case 2 with the ratios reversed, so each position
                    // gets the complement, e.g. first argument 3 goes from 0.8 to 0.2; case 5 is
                    // its 1/2 swap.
                    case 4:
                        addSlot(0, 4, 2);
                        addRatioSlot(3, 1, 0.2f);
                        addRatioSlot(2, 1, 0.4f);
                        addRatioSlot(1, 1, 0.6f);
                        addRatioSlot(0, 1, 0.8f);
                        break;

                    case 5:
                        addSlot(0, 4, 1);
                        addRatioSlot(3, 2, 0.2f);
                        addRatioSlot(2, 2, 0.4f);
                        addRatioSlot(1, 2, 0.6f);
                        addRatioSlot(0, 2, 0.8f);
                        break;

                    // Case 7 repeats these four calls with every third argument swapped between 1
                    // and 2.
                    case 6:
                        addSlot(0, 3, 1);
                        addSlot(2, 3, 2);
                        addSlot(1, 2, 2);
                        addSlot(0, 3, 2);
                        break;

                    case 7:
                        addSlot(0, 3, 2);
                        addSlot(2, 3, 1);
                        addSlot(1, 2, 1);
                        addSlot(0, 3, 1);
                        break;

                    // Two ratio slots share the pair (0, 1), at 0.8 and then 0.5, with a plain
                    // slot between them.
                    case 8:
                        addRatioSlot(0, 1, 0.8f);
                        addSlot(1, 5, 2);
                        addRatioSlot(0, 1, 0.5f);
                        addRatioSlot(1, 2, 0.5f);
                        break;

                    // Ends with two ratio slots on the same (0, 2) pair at 0.75 and then 1/3, the
                    // pairing variant 3 builds on.
                    case 9:
                        addSlot(0, 3, 1);
                        addSlot(2, 2, 2);
                        addSlot(1, 3, 2);
                        addRatioSlot(0, 2, 0.75f);
                        addRatioSlot(0, 2, 1f / 3f);
                        break;

                    // The only case in this branch whose ratio slots use first arguments above 3.
                    case 10:
                        addSpan(0, 2, 1);
                        addRatioSlot(5, 2, 0.5f);
                        addRatioSlot(4, 2, 0.5f);
                        break;

                }
                break;
            }


            // The inner default repeats case 15, so any index outside 0 to 16 still yields
            // addSlot(0, 5, 1).
            case 1: {
                switch (index) {

                    // The first two calls reappear in case 8 with second argument 1 instead of 2.
                    case 0:
                        addRatioSlot(0, 2, 0.25f);
                        addRatioSlot(1, 2, 2f / 3f);
                        addRatioSlot(0, 1, 0.5f);
                        addRatioSlot(2, 1, 0.5f);
                        break;

                    case 1:
                        addRatioSlot(0, 1, 0.6f);
                        addSlot(0, 3, 2);
                        addRatioSlot(3, 2, 0.5f);
                        break;

                    case 2:
                        addRatioSlot(0, 2, 0.4f);
                        addSlot(0, 3, 1);
                        addRatioSlot(1, 1, 0.5f);
                        break;
                    // Differs from case 2 only in first arguments: the plain slot moves from 0 to
                    // 1 and the last ratio slot from 1 to 0.
                    case 3:
                        addRatioSlot(0, 2, 0.4f);
                        addSlot(1, 3, 1);
                        addRatioSlot(0, 1, 0.5f);
                        break;
                    // Cases 4 to 7 pair one ratio slot with one plain slot: 0.75 goes with addSlot
                    // first argument 1, 0.25 with 0, and cases 6 and 7 are the 1/2 swaps of 4 and
                    // 5.
                    case 4:
                        addRatioSlot(0, 1, 0.75f);
                        addSlot(1, 4, 2);
                        break;

                    case 5:
                        addRatioSlot(0, 1, 0.25f);
                        addSlot(0, 4, 2);
                        break;

                    case 6:
                        addRatioSlot(0, 2, 0.75f);
                        addSlot(1, 4, 1);
                        break;

                    case 7:
                        addRatioSlot(0, 2, 0.25f);
                        addSlot(0, 4, 1);
                        break;
                    case 8:
                        addRatioSlot(0, 1, 0.25f);
                        addRatioSlot(1, 1, 2f / 3f);
                        addRatioSlot(0, 2, 0.5f);
                        addRatioSlot(3, 2, 0.5f);
                        break;
                    case 9:
                        addRatioSlot(0, 1, 0.4f);
                        addRatioSlot(0, 2, 0.5f);
                        addSlot(2, 3, 2);
                        break;
                    // Cases 10 to 13 each set a pivot at one of the four combinations of 1/3 and
                    // 2/3, then one 0.5 ratio slot whose first argument is 2, 1, 3 and 0 in turn.
                    case 10:
                        addPivot(1f / 3f, 1f / 3f, 0);
                        addRatioSlot(2, 1, 0.5f);
                        break;
                    case 11:
                        addPivot(2f / 3f, 2f / 3f, 0);
                        addRatioSlot(1, 1, 0.5f);
                        break;
                    case 12:
                        addPivot(1f / 3f, 2f / 3f, 0);
                        addRatioSlot(3, 1, 0.5f);
                        break;
                    case 13:
                        addPivot(2f / 3f, 1f / 3f, 0);
                        addRatioSlot(0, 1, 0.5f);
                        break;
                    // The only addFull call in the class.
                    case 14:
                        addFull(0);
                        break;
                    case 15:
                        addSlot(0, 5, 1);
                        break;
                    case 16:
                        addSlot(0, 5, 2);
                        break;
                    default:
                        addSlot(0, 5, 1);
                        break;
                }
                break;
            }


            // The inner default repeats case 6.
            case 2:
                switch (index) {
                    case 0:
                        addPivot(0.5f, 0.5f, 0);
                        break;
                    case 1:
                        addRatioSlot(0, 1, 1f / 3f);
                        addSlot(0, 3, 2);
                        break;
                    case 2:
                        addRatioSlot(0, 1, 2f / 3f);
                        addSlot(1, 3, 2);
                        break;
                    case 3:
                        addRatioSlot(0, 2, 1f / 3f);
                        addSlot(0, 3, 1);
                        break;
                    case 4:
                        addRatioSlot(0, 2, 2f / 3f);
                        addSlot(1, 3, 1);
                        break;
                    case 5:
                        addRatioSlot(0, 2, 0.5f);
                        addRatioSlot(1, 1, 2f / 3f);
                        addRatioSlot(1, 1, 1f / 3f);
                        break;
                    case 6:
                        addSlot(0, 4, 1);
                        break;
                    case 7:
                        addSlot(0, 4, 2);
                        break;
                    default:
                        addSlot(0, 4, 1);
                        break;
                }
                break;

            case 3:
                // With no default here, an index outside 0 to 7 issues no calls for this variant.
                switch (index) {
                    case 0:
                        addSpan(0, 2, 2);
                        break;
                    // Cases 1 to 6 use pairs of ratio slots that share their first two arguments,
                    // at 0.75 and then 1/3.
                    case 1:
                        addRatioSlot(0, 2, 0.75f);
                        addRatioSlot(0, 2, 1f / 3f);
                        addSlot(2, 4, 1);
                        addSlot(0, 4, 1);
                        break;
                    case 2:
                        addRatioSlot(0, 1, 0.75f);
                        addRatioSlot(0, 1, 1f / 3f);
                        addSlot(2, 4, 2);
                        addSlot(0, 4, 2);
                        break;
                    // Cases 3 and 4 put one such pair before each of two plain slots, and differ
                    // only by the 1/2 swap.
                    case 3:
                        addRatioSlot(0, 1, 0.75f);
                        addRatioSlot(0, 1, 1f / 3f);
                        addSlot(2, 3, 2);
                        addRatioSlot(1, 2, 0.75f);
                        addRatioSlot(1, 2, 1f / 3f);
                        addSlot(0, 3, 2);
                        break;
                    case 4:
                        addRatioSlot(0, 2, 0.75f);
                        addRatioSlot(0, 2, 1f / 3f);
                        addSlot(2, 3, 1);
                        addRatioSlot(1, 1, 0.75f);
                        addRatioSlot(1, 1, 1f / 3f);
                        addSlot(0, 3, 1);
                        break;
                    // Cases 5 and 6 reverse that order, each plain slot coming before its pair,
                    // and again differ by the 1/2 swap.
                    case 5:
                        addSlot(0, 3, 2);

                        addRatioSlot(2, 1, 0.75f);
                        addRatioSlot(2, 1, 1f / 3f);

                        addSlot(1, 3, 1);
                        addRatioSlot(0, 1, 0.75f);
                        addRatioSlot(0, 1, 1f / 3f);
                        break;

                    case 6:
                        addSlot(0, 3, 1);

                        addRatioSlot(2, 2, 0.75f);
                        addRatioSlot(2, 2, 1f / 3f);

                        addSlot(1, 3, 2);
                        addRatioSlot(0, 2, 0.75f);
                        addRatioSlot(0, 2, 1f / 3f);
                        break;
                    case 7:
                        addRatioSlot(0, 1, 0.5f);
                        addSpan(1, 1, 3);
                        break;
                }
                break;

            // Reached through slotCount()'s default of 6; the inner default repeats case 0.
            case 4: {
                switch (index) {
                    case 0:
                        addRatioSlot(0, 1, 0.5f);
                        break;
                    case 1:
                        addRatioSlot(0, 2, 0.5f);
                        break;
                    case 2:
                        addPivot(0.5F, 0.5F, 0);
                        break;
                    case 3:
                        addSpan(0, 2, 1);
                        break;
                    case 4:
                        addSpan(0, 1, 2);
                        break;
                    case 5:
                        addSpan(0, 2, 2);
                        break;
                    default:
                        addRatioSlot(0, 1, 0.5f);
                        break;
                }
                break;
            }

            case 5:
                // With no default here, an index outside 0 to 8 issues no calls for this variant.
                switch (index) {
                    case 0:
                        addRatioSlot(0, 1, 0.5f);

                        addSlot(1, 4, 2);
                        addSlot(0, 3, 2);

                        break;
                    case 1:
                        addRatioSlot(0, 2, 0.5f);

                        addSlot(1, 4, 1);
                        addSlot(0, 3, 1);
                        break;
                    case 2:
                        addRatioSlot(0, 1, 0.5f);
                        addSpan(1, 1, 2);
                        break;

                    // The only case in this variant with a pivot, added after the slots.
                    case 3:
                        addRatioSlot(0, 1, 2f / 3f);

                        addSlot(1, 3, 2);
                        addPivot(0.5f, 0.5f, 0);
                        break;

                    case 4:
                        addSlot(0, 3, 2);

                        addSlot(2, 3, 1);

                        addSlot(0, 3, 1);
                        break;

                    // Alternates ratio slots on (0, 1) at 2/3 and 0.5 with slots on (1, 2) at 0.75
                    // and 0.4; case 6 is its 1/2 swap.
                    case 5:
                        addRatioSlot(0, 1, 2f / 3f);

                        addRatioSlot(1, 2, 0.75f);
                        addRatioSlot(0, 1, 0.5f);
                        addRatioSlot(1, 2, 0.4f);

                        addSlot(0, 3, 2);
                        break;

                    case 6:
                        addRatioSlot(0, 2, 2f / 3f);
                        addRatioSlot(1, 1, 0.75f);
                        addRatioSlot(0, 2, 0.5f);
                        addRatioSlot(1, 1, 0.4f);
                        addSlot(0, 3, 1);
                        break;
                    // Six ratio slots and no plain slot, the most calls of any case in this
                    // variant.
                    case 7:
                        addRatioSlot(0, 2, 0.25f);
                        addRatioSlot(1, 2, 2f / 3f);
                        addRatioSlot(2, 1, 0.5f);

                        addRatioSlot(1, 1, 0.75f);
                        addRatioSlot(1, 1, 1f / 3f);
                        addRatioSlot(0, 1, 0.5f);
                        break;
                    case 8:
                        addRatioSlot(0, 1, 0.25f);
                        addRatioSlot(1, 1, 2f / 3f);

                        addSlot(2, 3, 2);
                        addSlot(0, 3, 2);
                        break;
                }
                break;

            // The inner default repeats case 2, so an out-of-range index still issues those three
            // calls.
            case 6: {
                switch (index) {

                    case 0:
                        addSpan(0, 2, 1);
                        break;

                    case 1:
                        addSpan(0, 1, 2);
                        break;

                    // Cases 2 to 5 set a pivot with one coordinate at 0.5 and add two 0.5 ratio
                    // slots whose second argument is 2 when the pivot's first value differs from
                    // 0.5 and 1 when its second does.
                    case 2:
                        addPivot(2f / 3f, 0.5f, 0);
                        addRatioSlot(3, 2, 0.5f);
                        addRatioSlot(2, 2, 0.5f);
                        break;

                    case 3:
                        addPivot(0.5f, 2f / 3f, 0);
                        addRatioSlot(3, 1, 0.5f);
                        addRatioSlot(1, 1, 0.5f);
                        break;

                    case 4:
                        addPivot(0.5f, 1f / 3f, 0);
                        addRatioSlot(2, 1, 0.5f);
                        addRatioSlot(0, 1, 0.5f);
                        break;

                    case 5:
                        addPivot(1f / 3f, 0.5f, 0);
                        addRatioSlot(1, 2, 0.5f);
                        addRatioSlot(0, 2, 0.5f);
                        break;

                    case 6:
                        addRatioSlot(0, 1, 0.8f);
                        addSlot(1, 5, 2);
                        break;

                    // Repeats the 0.25 then 2/3 pairing of variant 1 case 0 once with second
                    // argument 1 and once with 2, then adds a 0.5 slot at first argument 4.
                    case 7:
                        addRatioSlot(0, 1, 0.25f);
                        addRatioSlot(1, 1, 2f / 3f);
                        addRatioSlot(1, 2, 0.25f);
                        addRatioSlot(2, 2, 2f / 3f);
                        addRatioSlot(4, 2, 0.5f);
                        break;

                    // Cases 8 to 12 set a pivot at a 1/3 or 2/3 combination and add two 0.5 ratio
                    // slots, one with second argument 1 and one with 2, in an order that varies;
                    // cases 8 and 12 share a pivot and differ only there.
                    case 8:
                        addPivot(1f / 3f, 1f / 3f, 0);
                        addRatioSlot(1, 2, 0.5f);
                        addRatioSlot(4, 1, 0.5f);
                        break;

                    case 9:
                        addPivot(2f / 3f, 1f / 3f, 0);
                        addRatioSlot(3, 2, 0.5f);
                        addRatioSlot(0, 1, 0.5f);
                        break;

                    case 10:
                        addPivot(2f / 3f, 2f / 3f, 0);
                        addRatioSlot(2, 2, 0.5f);
                        addRatioSlot(1, 1, 0.5f);
                        break;

                    case 11:
                        addPivot(1f / 3f, 2f / 3f, 0);
                        addRatioSlot(3, 1, 0.5f);
                        addRatioSlot(0, 2, 0.5f);
                        break;

                    case 12:
                        addPivot(1f / 3f, 1f / 3f, 0);
                        addRatioSlot(2, 1, 0.5f);
                        addRatioSlot(1, 2, 0.5f);
                        break;

                    default:
                        addPivot(2f / 3f, 0.5f, 0);
                        addRatioSlot(3, 2, 0.5f);
                        addRatioSlot(2, 2, 0.5f);
                        break;
                }
                break;
            }

            // Covers every variant other than 0 to 6; its six explicit cases match slotCount()'s
            // default, and the inner default repeats case 4.
            default:
                switch (index) {
                    // Cases 0 to 3 issue two 0.5 ratio slots with second arguments 1 and 2; cases
                    // 2 and 3 reverse the order of 0 and 1, and the odd cases move the second
                    // call's first argument from 0 to 1.
                    case 0:
                        addRatioSlot(0, 1, 0.5f);
                        addRatioSlot(0, 2, 0.5f);
                        break;
                    case 1:
                        addRatioSlot(0, 1, 0.5f);
                        addRatioSlot(1, 2, 0.5f);
                        break;
                    case 2:
                        addRatioSlot(0, 2, 0.5f);
                        addRatioSlot(0, 1, 0.5f);
                        break;
                    case 3:
                        addRatioSlot(0, 2, 0.5f);
                        addRatioSlot(1, 1, 0.5f);
                        break;
                    case 4:
                        addSlot(0, 3, 1);
                        break;
                    case 5:
                        addSlot(0, 3, 2);
                        break;
                    default:
                        addSlot(0, 3, 1);
                        break;
                }
                break;
        }
    }
}
