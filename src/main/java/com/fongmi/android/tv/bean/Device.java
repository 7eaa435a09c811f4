package com.fongmi.android.tv.bean;

/**
 * A plain record of a device's id, uuid, name, ip and type.
 */
public class Device {
    public int id;
    public String uuid;
    public String name;
    public String ip;
    public int type;
}
