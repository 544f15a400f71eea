/*
 * Holds attribute-id arrays for reading a name and the defaultNavHost flag from XML. It also
 * supplies a default value read from the shared config source, narrowed with an int cast and boxed
 * as Integer.
 */
package app.navigation;

import config.ConfigSource;

import flags.DefaultValueProvider;
import flags.FlagRegistries;
import flags.FlagRegistry;

import ua.com.bikenow.R;

public final class NavHostAttrs implements DefaultValueProvider {
    public static final int[] NAME_ATTRS = {android.R.attr.name};
    public static final int[] CLASS_NAME_ATTRS = {android.R.attr.name};
    public static final int[] NAV_HOST_ATTRS = {R.attr.defaultNavHost};
    public static final NavHostAttrs INSTANCE = new NavHostAttrs();

    @Override
    public Object getDefaultValue() {
        FlagRegistry registry = FlagRegistries.shared;
        return Integer.valueOf((int) ConfigSource.instance.get().getValue());
    }
}
