/*
 * Exposes one shared AppBoot and one shared OptionList through reassignable static fields.
 */
package config;

import boot.AppBoot;

public final class Registry {
    public static AppBoot boot = new AppBoot();
    public static OptionList options = new OptionList();
}
