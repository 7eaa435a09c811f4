// Stand-in for the lifecycle library's view-model creation extras (library piece), written from its callers.
package viewmodel;

public class ModelExtras {
}
