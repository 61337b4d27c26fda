/* Stand-in for the ad SDK's signal loader component: not the library. */
package com.google.android.gms.internal.ads;

public class SignalLoaderSharedComponent {
    public ContextModule contextModule;
    public Provider schedulerProvider;
    public Provider adContextProvider;
    public Provider signalStepProvider;
    public Provider poolProvider;
}
