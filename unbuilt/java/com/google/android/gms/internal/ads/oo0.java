/*
 * A Callable with two modes, held in s and set by whichever constructor ran. Mode 0 waits on a
 * Bundle future and on a second future taken from the po0 request, then packs both with the
 * request's fields into an m50. Mode 1 waits on two String futures and pairs their values in an
 * ej1. Each get blocks, so call waits until those futures finish and passes on their failures as
 * ExecutionException.
 */
package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class oo0 implements Callable {
    public final int s;
    public final e22 t;
    public final Object u;

    public oo0(po0 request, dp1 bundleFuture) {
        this.s = 0;
        this.u = request;
        this.t = bundleFuture;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException, ExecutionException {
        int kind = this.s;
        e22 first = this.t;
        Object target = this.u;
        switch (kind) {
            case 0:
                po0 request = (po0) target;
                request.getClass();
                Bundle bundle = (Bundle) first.get();
                aa0 versionInfo = request.b;
                ApplicationInfo applicationInfo = request.c;
                String packageName = request.d;
                List list = request.e;
                PackageInfo packageInfo = request.f;
                String loadedValue = (String) ((e22) request.g.a()).get();
                String extraValue = request.h;
                // enabled comes from request.j only when the Boolean read through e7.r_2 for dr.Q5
                // is true; otherwise it stays false.
                boolean enabled = ((Boolean) e7.r_2.d.c.a(dr.Q5)).booleanValue() ? request.j.p0() : false;
                return new m50(bundle, versionInfo, applicationInfo, packageName, list, packageInfo, loadedValue, extraValue, null, null, enabled);
            default:
                String firstValue = (String) first.get();
                String secondValue = (String) ((e22) target).get();
                return new ej1(firstValue, secondValue);
        }
    }

    /**
     * In mode 1 both t and u hold futures, and the default branch casts u back to e22.
     */
    public oo0(a22 first, a22 second) {
        this.s = 1;
        this.t = first;
        this.u = second;
    }
}
