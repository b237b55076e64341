package app.listeners;

import android.view.ViewGroup;

import asyncinflate.AsyncInflater;

public interface ViewBinder {
    /**
     * Inflates layout [i] for [viewGroup]; the listener receives the inflated view.
     */
    void bindView(int i, ViewGroup viewGroup, AsyncInflater.OnInflateFinishedListener onInflateFinishedListener);
}
