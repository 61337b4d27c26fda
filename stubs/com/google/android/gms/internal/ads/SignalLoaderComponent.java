/* Stand-in for the ad SDK's signal loader component: not the library. */
package com.google.android.gms.internal.ads;

public class SignalLoaderComponent {
    public RequestHolder request;
    public SignalLoaderSharedComponent shared;
    public Provider mediatorProvider;
}
