/*
 * Exposes a VodConfig and a separate AppBoot; vodConfig starts as VodConfigHolder.INSTANCE, so
 * both names refer to the same object.
 */
package model;

import boot.AppBoot;

import config.VodConfig;
import config.VodConfigHolder;

public final class ModelHolder {
    public static VodConfig vodConfig = VodConfigHolder.INSTANCE;
    public static AppBoot liveConfig = new AppBoot();
}
