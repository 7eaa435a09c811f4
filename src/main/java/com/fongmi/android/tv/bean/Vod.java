package com.fongmi.android.tv.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An item parsed by Gson from the vod_id, vod_name, vod_pic and vod_remarks keys.
 */
public class Vod {
    @SerializedName("vod_id")
    public String vodId;
    @SerializedName("vod_name")
    public String vodName;
    @SerializedName("vod_pic")
    public String vodPic;
    @SerializedName("vod_remarks")
    public String vodRemarks;
}
