package com.tortazo.dalsalio.tmxauthenticationmodule;

public final class R {
    private R() {}
}
