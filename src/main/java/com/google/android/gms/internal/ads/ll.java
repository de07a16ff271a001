/*
 * Declares a binder-style interface: it extends IInterface, every method returns void, and the
 * methods take nothing, an int, strings, or package types such as lp, jp, dh and c3.f2_2.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface ll extends IInterface {
   void B(int value);

   void B2(lp item);

   void C();

   void I();

   void I1(c3.f2_2 details);

   void U(String text);

   void W0();

   void X1(String first, String second);

   void Z(int value);

   void a();

   void k();

   void m0(c3.f2_2 details);

   void n();

   void n1(int value, String text);

   void o();

   void p();

   void q();

   void r3(dh item, String text);

   void s();

   void t2(jp item);

   void v();
}
