/*
 * Checks two helper classes under Robolectric. ShadowPainter keeps its base colour's RGB and steps
 * the alpha down from start to mid to end, and its paints follow. BinderStub answers its own
 * descriptor and passes valid transactions to handleTransaction.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import app.ipc.BinderStub;
import app.shadow.ShadowPainter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {
    @Test
    public void shadowPainterStepsTheAlphaOfItsBaseColour() {
        ShadowPainter painter = new ShadowPainter();
        // With no base set, the start colour is black at alpha 68.
        assertEquals(Color.argb(68, 0, 0, 0), painter.startColor);
        painter.setBaseColor(Color.rgb(200, 10, 30));
        // The RGB 200, 10, 30 carries through while alpha goes 68, 20, 0.
        assertEquals(Color.argb(68, 200, 10, 30), painter.startColor);
        assertEquals(Color.argb(20, 200, 10, 30), painter.midColor);
        assertEquals(Color.argb(0, 200, 10, 30), painter.endColor);
        assertEquals(painter.startColor, painter.startPaint.getColor());
        // Colour 0 is fully transparent.
        assertEquals(0, painter.clearPaint.getColor());
        assertEquals(Paint.Style.FILL, painter.fillPaint.getStyle());
    }

    static final class Echo extends BinderStub {
        Echo() {
            super("app.Echo");
        }

        @Override
        public boolean handleTransaction(int code, Parcel in, Parcel out) {
            // With the 40 that call writes and code 2 the reply is 42.
            out.writeInt(in.readInt() + code);
            return true;
        }
    }

    private static Parcel call(Binder binder, int code, String token) throws Exception {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInterfaceToken(token);
        in.writeInt(40);
        // Both parcels are rewound, so the stub reads from the start and the caller reads the
        // reply.
        in.setDataPosition(0);
        binder.transact(code, in, out, 0);
        out.setDataPosition(0);
        return out;
    }

    @Test
    public void binderStubChecksTheDescriptorThenHandsOn() throws Exception {
        Echo echo = new Echo();
        assertEquals(echo, echo.queryLocalInterface("app.Echo"));
        assertEquals(42, call(echo, 2, "app.Echo").readInt());
        Parcel in = Parcel.obtain();
        in.writeInterfaceToken("app.Plain");
        in.setDataPosition(0);
        // The anonymous stub leaves handleTransaction as inherited, and transact reports false.
        assertFalse(new BinderStub("app.Plain") { }.transact(1, in, Parcel.obtain(), 0));
        // INTERFACE_TRANSACTION returns the descriptor even with token "x".
        assertEquals("app.Echo", call(echo, IBinder.INTERFACE_TRANSACTION, "x").readString());
    }
}
