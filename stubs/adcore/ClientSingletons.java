// Stand-in for the Google Mobile Ads SDK client singletons (flag values).
package adcore;

import java.util.HashMap;
import java.util.Map;

public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();
    public final Map<String, Boolean> flags = new HashMap<>();

    public ClientSingletons() {
        flags.put(Flags.OVERLAY_NO_TITLE, false);
    }
}
