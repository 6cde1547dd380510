/*
 * Pairs a function name with a URL and implements Serializable, so it can be passed as a
 * serialized extra or written to an object stream.
 */
package com.pelrovik.keepfit.entity;

import java.io.Serializable;

public class H5Info implements Serializable {
    private String function_name;
    /**
     * Null after construction, because the only constructor sets function_name; it must be filled
     * through setFunction_url before use.
     */
    private String function_url;

    /**
     * Takes only the name; the URL is set later through its setter.
     */
    public H5Info(String function_name) {
        this.function_name = function_name;
    }

    public String getFunction_name() {
        return function_name;
    }

    public String getFunction_url() {
        return function_url;
    }

    public void setFunction_name(String function_name) {
        this.function_name = function_name;
    }

    public void setFunction_url(String function_url) {
        this.function_url = function_url;
    }


    /**
     * Prints both fields in quotes, with null for a URL that was never set.
     */
    @Override
    public String toString() {
        return "H5Info{" +
                "function_name='" + function_name + '\'' +
                ", function_url='" + function_url + '\'' +
                '}';
    }
}
