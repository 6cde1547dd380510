package com.pelrovik.keepfit.mine;

public class ConstantResolver {
    /**
     * Returns 1 for every name; the argument is never read.
     */
    public static int resolveConstant(String name) {
        return 1;
    }
}
