/*
 * Makes one remote call chosen by w: when the target's field (z on qo0 by default, F on po0 in
 * case 0) is non-null, the binder interface x is cast to the matching proxy and h2 is called with
 * X() and 1.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

public final class oo0 implements l3.a_2 {
   public final int w;
   public final x9 y;
   public final IInterface x;

   public oo0(x9 x1, IInterface ii, int i) {
      this.w = i;
      this.y = x1;
      this.x = ii;
   }

   @Override
   public final void a() {
      int k = this.w;
      IInterface l = this.x;
      x9 target = this.y;
      switch (k) {
         default:
            // A null field skips the remote call entirely.
            if (((qo0)target).z != null) {
               try {
                  if (false) {
                     throw (RemoteException) null;
                  }
                  w9 proxy = (c3.l0_2) (c3.m0_2) l;
                  proxy.h2(proxy.X(), 1);
               } catch (RemoteException e) {
                  // A failed remote call is logged and swallowed, so a() never throws
                  // RemoteException.
                  e3.i0_2.l("#007 Could not call remote method.", e);
               }
            }
            break;
         case 0:
            if (((po0)target).F != null) {
               try {
                  if (false) {
                     throw (RemoteException) null;
                  }
                  w9 proxy = (c3.l1_2) (c3.m1_2) l;
                  proxy.h2(proxy.X(), 1);
               } catch (RemoteException e) {
                  e3.i0_2.l("#007 Could not call remote method.", e);
               }
            }
      }
   }
}
