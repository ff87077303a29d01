package com.app.module.domain;

public final class R {
    private R() {}
}
