// Stand-in for the lifecycle library's ViewModelProvider.Factory (library piece), written from its callers.
package androidx.lifecycle;

public interface ViewModelProviderFactory {
    ViewModel oOoOoOoOoOoOoO0o(Class modelClass);

    ViewModel oOo0oOo0Oo0oO0Oo(Class modelClass, viewmodel.ModelExtras extras);
}
