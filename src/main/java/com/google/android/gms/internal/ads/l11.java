/*
 * Abstract subclass of c.a_2 whose no-argument constructor always passes 9 to the superclass
 * constructor.
 */
package com.google.android.gms.internal.ads;

public abstract class l11 extends c.a_2 {
    public l11() {
        super(9);
    }
}
