package ads.bridge;

import ads.api.LoadError;

public final class EventInfo {
    public final int code;
    public final String message;
    public final String domain;

    public EventInfo(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public LoadError toLoadError() {
        return new LoadError(this.code, this.message, this.domain);
    }
}
