package app.parcel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Takes upload responses: each is kept as {appId, status, error, body, headers}. */
public final class NetworkResponseHandler {
    public final List<Object[]> responses = new ArrayList<>();

    public synchronized void handleNetworkResponse(String appId, int status, IOException error, byte[] body, Map<?, ?> headers) {
        this.responses.add(new Object[] {appId, status, error, body, headers});
    }
}
