package com.pelnemex.wxbehavior;

public final class R {

    public static final class string {
        public static final int app_name = 2131820705;

        private string() {
        }
    }
}
