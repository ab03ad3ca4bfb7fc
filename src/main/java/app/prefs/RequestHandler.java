package app.prefs;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

/**
 * Callbacks handling a request and its response through a protocol.
 */
public interface RequestHandler {
    void handleRequest(TProtocol codec, TBase writable) throws TException;

    void handleResponse(TProtocol codec, TBase writable) throws TException;
}
