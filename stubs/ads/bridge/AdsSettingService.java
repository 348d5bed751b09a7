// Stand-in for the ads SDK's settings service: keeps what it was asked; initialize() reports the adapters set on it.
package ads.bridge;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbok;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdsSettingService {
    public final Map<String, String> adapters = new LinkedHashMap<>();
    public InitListener listener;
    public zzbok options;
    public PairInt requestConfig;

    public void zzs(InitListener listener) throws RemoteException {
        this.listener = listener;
    }

    public void zzo(zzbok options) throws RemoteException {
        this.options = options;
    }

    public void zzu(PairInt requestConfig) throws RemoteException {
        this.requestConfig = requestConfig;
    }

    public void initialize() {
        if (this.listener != null) {
            this.listener.onInitialized(new LinkedHashMap<>(this.adapters));
        }
    }
}
