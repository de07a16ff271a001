/*
 * Keeps values in a SparseArray keyed by start index, with keys appended in nondecreasing order,
 * and returns the value whose key is the largest one not above a given index. The cursor field a
 * remembers the last position found, so nearby lookups move only a few entries.
 */
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public final class ll1 {
    public final SparseArray b = new SparseArray();
    public int a = -1;

    public final Object a(int index) {
        if (this.a == -1) {
            this.a = 0;
        }
        while (true) {
            int i = this.a;
            // Example: keys 0, 10, 20 and cursor 2; a(15) steps back to 1, does not move forward
            // since 15 < 20, and returns the value for key 10; an index below the first key gets
            // the first value.
            if (i <= 0 || index >= this.b.keyAt(i)) {
                break;
            }
            this.a--;
        }
        while (this.a < this.b.size() - 1 && index >= this.b.keyAt(this.a + 1)) {
            this.a++;
        }
        return this.b.valueAt(this.a);
    }

    public final void b(int index, el1 value) {
        if (this.a == -1) {
            z3.h_2.K0(this.b.size() == 0);
            this.a = 0;
        }
        if (this.b.size() > 0) {
            SparseArray sparseArray = this.b;
            int key = sparseArray.keyAt(sparseArray.size() - 1);
            z3.h_2.C0(index >= key);
            if (key == index) {
                ((el1) this.b.valueAt(this.b.size() - 1)).getClass();
                int i = si1.a;
            }
        }
        this.b.append(index, value);
    }
}
