/*
 * Platform API that exposes the container view and its top and bottom bars.
 */
package ui;

import bars.Bar;

import android.view.ViewGroup;

import app.module3.PlatformApi;

public interface LayoutHost extends PlatformApi {
    ViewGroup getContainer();
    Bar getTopBar();
    Bar getBottomBar();
}
