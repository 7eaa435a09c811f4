/*
 * Builds a fixed, read-only-by-convention list of service providers once, when the class loads, by
 * wrapping an iterator over them in sequences and collecting it into a list.
 */
package app.coroutine;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import functions.IteratorSequence;
import sequence.OnceSequence;
import sequence.SequenceUtils;
import services.PlatformService;

public abstract class ServiceRegistry {
    public static final List services;

    static {
        Iterator iterator;
        try {
            // Providers are listed directly instead of being looked up at runtime.
            iterator = Arrays.asList(new PlatformService[]{new PlatformService()}).iterator();
        } catch (Throwable e) {
            // Any failure building the provider iterator surfaces as a ServiceConfigurationError
            // that keeps the original cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        IteratorSequence sequence = new IteratorSequence(iterator, 3);
        // The once-only wrapper means the underlying iterator is consumed a single time, into the
        // list.
        services = SequenceUtils.toList(new OnceSequence(sequence));
    }
}
