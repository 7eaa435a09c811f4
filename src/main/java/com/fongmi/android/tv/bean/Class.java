/*
 * A category parsed by Gson from the type_id, type_name and filters keys; callers can only read
 * the id and name, while filters can be replaced after parsing.
 */
package com.fongmi.android.tv.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Class {
    @SerializedName("type_id")
    private String typeId;
    @SerializedName("type_name")
    private String typeName;
    @SerializedName("filters")
    private List<Filter> filters;
    public String getTypeId() { return typeId; }
    public String getTypeName() { return typeName; }
    public void setFilters(List<Filter> filters) { this.filters = filters; }
}
