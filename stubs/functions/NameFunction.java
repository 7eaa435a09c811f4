// Stand-in for a media engine lambda (library piece): kind 4 maps an extractor to its name.
package functions;

import extractor.Extractor;

import java.util.function.Function;

public final class NameFunction implements Function<Object, Object> {
    public final int kind;

    public NameFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        return ((Extractor) o).name;
    }
}
