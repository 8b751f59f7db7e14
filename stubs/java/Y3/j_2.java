// Stand-in for Firebase Remote Config: ConfigMetadataClient (settings kept in memory).
package Y3;

import android.os.Bundle;

public final class j_2 {
    public final Bundle a = new Bundle();
}
