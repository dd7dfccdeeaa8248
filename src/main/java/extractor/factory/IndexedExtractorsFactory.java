/*
 * Selects, by the integer type fixed at construction, which static a() factory supplies the h_2
 * array returned from createExtractors. Types 0 through 13 each map to a different class, and
 * every other value, negative ones included, falls to l_2.a(). The type never changes after
 * construction, so each instance always answers from the same factory.
 */
package extractor.factory;

import com.applovin.exoplayer2.e.b.b_2;
import com.applovin.exoplayer2.e.e.d_2;
import com.applovin.exoplayer2.e.g.e_2;
import com.applovin.exoplayer2.e.g.g_2;
import com.applovin.exoplayer2.e.h.c_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i.ac;
import com.applovin.exoplayer2.e.i.w_2;
import com.applovin.exoplayer2.e.l_2;

public final class IndexedExtractorsFactory implements l_2 {
    public final int type;

    @Override
    public final h_2[] createExtractors() {
        // Reordering or renumbering cases changes which array existing callers get for the same
        // type; for example 9 currently goes to ac.a().
        switch (type) {
            case 0:
                return com.applovin.exoplayer2.e.a.a_2.a();
            case 1:
                return b_2.a();
            case 2:
                return com.applovin.exoplayer2.e.c.b_2.a();
            case 3:
                return d_2.a();
            case 4:
                return com.applovin.exoplayer2.e.f.d_2.a();
            case 5:
                return e_2.a();
            case 6:
                return g_2.a();
            case 7:
                return c_2.a();
            case 8:
                return com.applovin.exoplayer2.e.i.a_2.a();
            case 9:
                return ac.a();
            case 10:
                return com.applovin.exoplayer2.e.i.c_2.a();
            case 11:
                return com.applovin.exoplayer2.e.i.e_2.a();
            case 12:
                return w_2.a();
            case 13:
                return com.applovin.exoplayer2.e.j.a_2.a();
            default:
                return l_2.a();
        }
    }

    public IndexedExtractorsFactory(int type) {
        this.type = type;
    }
}
