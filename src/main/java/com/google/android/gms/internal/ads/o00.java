/*
 * Provider whose b() builds a result chosen by the case number a, mostly from the value that sd1 s
 * yields. Cases 0, 3 and the default wrap a source in b50 with a gs constant, case 1 caches an i10
 * on the holder c, and case 2 returns s's value as it is.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class o00 implements ld1 {
   public final int a;
   public final Object c;
   public final sd1 b;

   public o00(Object o, sd1 sd, int i) {
      this.a = i;
      this.c = o;
      this.b = sd;
   }

   @Override
   public final Object b() {
      int k = this.a;
      sd1 s = this.b;
      switch (k) {
         default:
            return new b50(((mp0) s.b()), gs.f);
         case 3:
            return new b50(new ox(1, ((ru)((ea0)s).a.b())), gs.e);
         case 0:
            {
               l00 source = (l00)s.b();
               return new b50(source, gs.f);
            }
         case 1:
            {
               i40 holder = (i40)this.c;
               Set set = ((pd1)s).b();
               // The i10 is built from the set only on the first call; later calls return the
               // stored instance.
               if ((i10) holder.p == null) {
                  holder.p = new i10(set);
               }
               i10 cached = (i10) holder.p;
               l7.a_2.X(cached);
               return cached;
            }
         
         case 2:
            e80 value = (e80)s.b();
            l7.a_2.X(value);
            return value;
      }
   }
}
