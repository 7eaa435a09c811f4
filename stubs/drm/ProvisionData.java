// Stand-in for the media engine's DRM provisioning request (library piece), written from its callers.
package drm;

public class ProvisionData {
}
