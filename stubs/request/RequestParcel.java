/* Stand-in for the ad SDK's request parcel: not the library. */
package request;

import android.os.Bundle;
import android.os.Parcel;

public class RequestParcel {
    public final String a;
    public final Bundle b;

    public RequestParcel(String a, Bundle b) {
        this.a = a;
        this.b = b;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeBundle(b);
    }
}
