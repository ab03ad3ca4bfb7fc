/*
 * Binder interface with two calls, onMockStart and onMockStop, each taking a RouteInfo that may be
 * null. A service extends Stub and implements both calls. A client turns an IBinder into this
 * interface with asInterface, which returns the Stub itself in the same process and a Proxy
 * otherwise. The Proxy writes the interface token, a presence flag and the RouteInfo into a Parcel
 * and sends it under a transaction code. Stub.onTransact reads them back in the same order, calls
 * the matching method and writes an empty reply.
 */
package app.prefs;

public interface RouteMockListener extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder
            implements RouteMockListener {
        /**
         * Every Proxy call writes this token, and enforceInterface checks it on the receiving
         * side, so both sides must use the same string.
         */
        private static final java.lang.String DESCRIPTOR = "com.qgwapp.ipc.IRouteMockListener";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object so that queryLocalInterface with the same descriptor returns
            // it, which lets asInterface skip the Proxy within one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.qgwapp.ipc.IRouteMockListener
         * interface, generating a proxy if needed.
         */
        public static RouteMockListener asInterface(
                android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof RouteMockListener))) {
                return ((RouteMockListener) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data,
                                  android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            switch (code) {
                // Answers the descriptor query without reading any data.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onMockStart: {
                    data.enforceInterface(DESCRIPTOR);
                    RouteInfo _arg0;
                    // A leading int of 0 means the caller passed null; any other value means a
                    // RouteInfo follows.
                    if ((0 != data.readInt())) {
                        _arg0 = (RouteInfo) RouteInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onMockStart(_arg0);
                    // Tells the Proxy's readException that no exception occurred.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onMockStop: {
                    data.enforceInterface(DESCRIPTOR);
                    RouteInfo _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = (RouteInfo) RouteInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onMockStop(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes other than the two calls and the descriptor query go to Binder's default
            // handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements RouteMockListener {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onMockStart(RouteInfo info)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((info != null)) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 makes this a two-way call, so transact blocks until the remote
                    // onTransact has replied.
                    mRemote.transact(Stub.TRANSACTION_onMockStart, _data, _reply, 0);
                    // Rethrows on this side any exception recorded in the reply.
                    _reply.readException();
                } finally {
                    // Parcels come from a pool, so they are recycled in finally even when transact
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onMockStop(RouteInfo info)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((info != null)) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onMockStop, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The codes must match on both sides, and each new call takes the next offset from
         * FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_onMockStart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onMockStop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    public void onMockStart(RouteInfo info) throws android.os.RemoteException;

    public void onMockStop(RouteInfo info) throws android.os.RemoteException;
}
