package com.tortazo.dalsalio.tmxbehaviosecmodule;

public final class R {
    private R() {}
}
