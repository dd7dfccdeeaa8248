/*
 * Receives a FontResult and forwards it along a route picked by the constructor's int. Type 0
 * hands the result to target's F, substituting FontResult(-3) for null. Any other type treats
 * target as a key into FontLoader.pending and delivers the result to every consumer queued under
 * that key.
 */
package fonts;

import callback.ValueConsumer;

import collection.ArrayMapStore;

import com.google.android.gms.internal.measurement.t4_2;

import java.util.ArrayList;

public final class FontResultConsumer
implements ValueConsumer {
    public final int type;
    public final Object target;

    public FontResultConsumer(Object object, int n) {
        this.type = n;
        this.target = object;
    }

    public final void deliver(FontResult fontResult) {
        switch (this.type) {
            default: {
                ArrayList arrayList;
                Object object = FontLoader.lock;
                // The list is taken and removed under FontLoader.lock, and the consumers then run
                // outside it; if no list is found, for example because the key was already
                // delivered, nothing happens.
                synchronized (object) {
                    ArrayMapStore pendingMap = FontLoader.pending;
                    arrayList = (ArrayList)pendingMap.getOrDefault((String)this.target, null);
                    if (arrayList == null) {
                        return;
                    }
                    pendingMap.remove((String)this.target);
                }
                int n = 0;
                while (n < arrayList.size()) {
                    ((ValueConsumer)arrayList.get(n)).accept(fontResult);
                    ++n;
                }
                return;
            }
            case 0: 
        }
        FontResult fontResult2 = fontResult == null ? new FontResult(-3) : fontResult;
        ((t4_2)this.target).F(fontResult2);
    }

    @Override
    public final void accept(Object object) {
        switch (this.type) {
            default: {
                this.deliver((FontResult)object);
                return;
            }
            case 0: 
        }
        this.deliver((FontResult)object);
    }
}
