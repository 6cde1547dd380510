/*
 * Its only method, fail, always throws a NullPointerException, as throwing null does.
 */
package com.pelrovik.keepfit.camera;

class UnsupportedStub {
    void fail() {
        throw null;
    }
}
