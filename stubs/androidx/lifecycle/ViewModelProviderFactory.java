// Stand-in for the lifecycle library's ViewModelProvider.Factory (library piece), written from its callers.
package androidx.lifecycle;

public interface ViewModelProviderFactory {
    ViewModel create(Class modelClass);

    ViewModel create(Class modelClass, viewmodel.ModelExtras extras);
}
