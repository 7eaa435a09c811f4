// Stand-in for the lifecycle library's view-model initializer (library piece), written from its callers.
package viewmodel;

import kotlin.jvm.functions.Function1;

public class ModelInitializer {
    public final Class modelClass;
    public final Function1 initializer;

    public ModelInitializer(Class modelClass, Function1 initializer) {
        this.modelClass = modelClass;
        this.initializer = initializer;
    }
}
