/*
 * Adds to BaseResponse a public result list of User entries, which is null until assigned.
 */
package com.pelrovik.keepfit.entity;

import java.util.ArrayList;

public class SearchUsersResponse extends BaseResponse {
    public ArrayList<User> result;
}
