/*
 * Bundles the connection manager and the reporting dependencies into one holder; NativeProviderDi
 * keeps it and reads the clock and reporting dependencies through it.
 */
package com.app.ads.mediation.mopub.mediator.nativead.di;

import app.ads.nativecache.reporting.di.ReportingDependencies;
import app.consentinfo.ConnectionManager;

import org.jetbrains.annotations.NotNull;

/**
 * Shared dependencies of the native provider: the connection manager and the reporting
 * dependencies its ad events are sent with.
 */
public final class NativeProviderDependencies {
    @NotNull
    public final ConnectionManager connectionManager;
    @NotNull
    public final ReportingDependencies reportingDependencies;

    /**
     * Both fields are final and set only here, so the public fields and the getters always return
     * the same two objects.
     */
    public NativeProviderDependencies(@NotNull ConnectionManager connectionManager,
                                      @NotNull ReportingDependencies reportingDependencies) {
        this.connectionManager = connectionManager;
        this.reportingDependencies = reportingDependencies;
    }

    @NotNull
    public final ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    @NotNull
    public final ReportingDependencies getReportingDependencies() {
        return reportingDependencies;
    }
}
