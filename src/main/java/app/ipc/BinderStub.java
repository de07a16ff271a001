/*
 * Base class for a Binder service endpoint that acts as its own IInterface. The constructor
 * registers the object under the given descriptor, and incoming transactions are screened before
 * subclasses handle them in handleTransaction.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        // Codes above the user range go to Binder first; the others must carry this interface's descriptor.
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, in, out, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException when the caller wrote a different descriptor, so mismatched
            // calls never reach handleTransaction.
            in.enforceInterface(this.getInterfaceDescriptor());
        }

        return handleTransaction(code, in, out);
    }

    /**
     * The default reports every code as unhandled; subclasses override it to read from in and
     * write to out.
     */
    public boolean handleTransaction(int code, Parcel in, Parcel out) {
        return false;
    }
}
