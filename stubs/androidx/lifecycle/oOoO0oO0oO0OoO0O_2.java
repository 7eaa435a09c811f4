// Stand-in for the lifecycle library's ViewModelProvider.Factory (library piece), written from its callers.
package androidx.lifecycle;

public interface oOoO0oO0oO0OoO0O_2 {
    OoOo0O0oOo0oO0Oo_2 oOoOoOoOoOoOoO0o(Class modelClass);

    OoOo0O0oOo0oO0Oo_2 oOo0oOo0Oo0oO0Oo(Class modelClass, viewmodel.ModelExtras extras);
}
